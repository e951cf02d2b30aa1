/*
 * Shows a cart price summary in a RecyclerView, one row per PriceSummaryItem, with each row styled
 * by the item's tag. The adapter passes two constructor arguments to every holder it creates:
 * whether to prefer the charity-inclusive amount, and an optional coupon cashback. The holder's
 * bind picks and formats the amount, then sets text size, colour and visibility. The
 * charity-inclusive value also needs a static flag, set through setAlternateAmountEnabled and
 * shared by every instance. Taps on the info and tip icons open a notice popup, or the wallet
 * breakup dialog for the wallet row.
 */
package com.app.pepperfry.cart.adpaters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.model.PriceSummaryItem;
import com.app.pepperfry.cart.ui.WalletBreakupDialog;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.data.remote.model.CouponCashback;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.widget.notice.NoticeBuilder;

public final class PriceSummaryAdapter extends BaseAdapter {
    /**
     * Static, so one setting covers every adapter and holder in the process; bind reads it when it
     * runs, so a change only shows on rows bound afterwards.
     */
    private static boolean alternateAmountEnabled;
    private final CouponCashback cashback;
    /**
     * Per-adapter half of the alternate-amount switch; the static flag must be on as well for it
     * to matter.
     */
    private final boolean useAlternateAmount;

    static boolean isAlternateAmountEnabled() {
        return alternateAmountEnabled;
    }

    /**
     * The cast holds because createItemViewHolder returns a PriceSummaryViewHolder for every view
     * type.
     */
    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolderUtils.BaseViewHolder) holder).bind(this.items.get(position));
    }

    public PriceSummaryAdapter(boolean useAlternateAmount, CouponCashback cashback) {
        this.useAlternateAmount = useAlternateAmount;
        this.cashback = cashback;
    }

    public static void setAlternateAmountEnabled(boolean value) {
        alternateAmountEnabled = value;
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        // Every view type inflates the same row layout; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        return new PriceSummaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_price_detail_row, parent, false), this.useAlternateAmount, this.cashback);
    }

    public static class PriceSummaryViewHolder extends ViewHolderUtils.BaseViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_info)
        ImageView ivInfo;
        @BindView(R.id.ivTip)
        ImageView ivTip;
        /**
         * The last bound item, kept so onClick can tell which row's info icon was tapped.
         */
        private PriceSummaryItem item;
        @BindView(R.id.rlPriceSummary)
        RelativeLayout rlPriceSummary;
        @BindView(R.id.separator)
        View separator;
        @BindView(R.id.tvPriceAmount)
        TextView tvAmount;
        @BindView(R.id.tvCashback)
        TextView tvExtraCb;
        @BindView(R.id.tvIncTaxes)
        TextView tvIncTaxes;
        @BindView(R.id.tvText)
        TextView tvText;
        @BindView(R.id.viewCb)
        View viewCb;
        /**
         * The formatted amount, kept so the discount and wallet branches can reformat it with a
         * minus sign.
         */
        private String amountText;
        private String extraCbText;
        private boolean useAlternateAmount;
        /**
         * Null means the grand-total row shows the "inc. taxes" label instead of a cashback line.
         */
        private final CouponCashback cashback;

        @Override
        public final void bind(Object data) {
            PriceSummaryItem _item = (PriceSummaryItem) data;
            this.item = _item;
            // A null value collapses the whole row and returns before anything else is reset, so a
            // recycled holder keeps its old styling, but it stays hidden.
            if (this.item.value == null) {
                this.rlPriceSummary.setVisibility(View.GONE);
                return;
            }
            this.rlPriceSummary.setVisibility(View.VISIBLE);
            this.tvText.setText(_item.label);
            // Example: with useAlternateAmount true, the static flag on and valueWithCharity
            // "1250", the row shows 1250; if any of these is false, or valueWithCharity is empty,
            // it falls back to value.
            if (!this.useAlternateAmount || !PriceSummaryAdapter.isAlternateAmountEnabled() || !StringUtils.isNonEmptyString(_item.valueWithCharity)) {
                this.amountText = _item.value;
            } else {
                this.amountText = _item.valueWithCharity;
            }
            this.amountText = StringUtils.formatPrice(this.amountText);
            TextView textView = this.tvAmount;
            textView.setText(String.format(textView.getContext().getString(R.string.rupee_text), new Object[]{this.amountText}));
            // The grand-total row gets the separator and 14 sp text (unit 2 is scaled pixels) and
            // shows either the cashback line or the taxes label.
            if ("grand_total".equals(_item.tag)) {
                this.separator.setVisibility(View.VISIBLE);
                this.tvText.setTextSize(2, 14.0f);
                this.tvAmount.setTextSize(2, 14.0f);
                if (this.cashback != null) {
                    this.extraCbText = this.cashback.cashbackText;
                    this.viewCb.setVisibility(View.VISIBLE);
                    this.tvIncTaxes.setVisibility(View.GONE);
                    // The cashback text is parsed as HTML, so markup in it is rendered rather than
                    // shown literally.
                    this.tvExtraCb.setText(Html.fromHtml(this.extraCbText));
                } else {
                    this.viewCb.setVisibility(View.GONE);
                    this.tvIncTaxes.setVisibility(View.VISIBLE);
                }
            } else {
                // Holders are recycled, so every other row must undo the grand-total styling, or a
                // reused view would keep the separator and the larger text.
                this.viewCb.setVisibility(View.GONE);
                this.tvIncTaxes.setVisibility(View.GONE);
                this.separator.setVisibility(View.GONE);
                this.tvText.setTextSize(2, 12.0f);
                this.tvAmount.setTextSize(2, 12.0f);
            }
            // Discount and gift-card rows replace the rupee text set above with the minus format
            // and use the accent colour.
            if ("discount_amount".equals(_item.tag) || "giftcard_amount".equals(_item.tag)) {
                TextView textView2 = this.tvText;
                textView2.setTextColor(textView2.getContext().getResources().getColor(R.color.colorPrimary_end));
                textView = this.tvAmount;
                textView.setText(String.format(textView.getContext().getString(R.string.minus_rupee_text), new Object[]{this.amountText}));
                textView = this.tvAmount;
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.colorPrimary_end));
            } else if ("wallet_amount".equals(_item.tag)) {
                TextView textView3 = this.tvText;
                textView3.setTextColor(textView3.getContext().getResources().getColor(R.color.text_color_link));
                textView3 = this.tvAmount;
                textView3.setText(String.format(textView3.getContext().getString(R.string.minus_rupee_text), new Object[]{this.amountText}));
                TextView textView4 = this.tvAmount;
                textView4.setTextColor(textView4.getContext().getResources().getColor(R.color.text_color_link));
            } else if ("online_shipping_charge".equals(_item.tag) && Integer.parseInt(_item.value) == 0) {
                this.tvAmount.setText(this.tvAmount.getContext().getString(R.string.free_text));
                TextView textView2 = this.tvText;
                textView2.setTextColor(textView2.getContext().getResources().getColor(R.color.text_color_primary));
                TextView textView3 = this.tvAmount;
                textView3.setTextColor(textView3.getContext().getResources().getColor(R.color.colorPrimary_end));
            } else {
                TextView textView2 = this.tvText;
                textView2.setTextColor(textView2.getContext().getResources().getColor(R.color.text_color_primary));
                textView = this.tvAmount;
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.text_color_primary));
            }
            // The info icon appears only when there is a note, since tapping it shows that note
            // (except on the wallet row).
            if (StringUtils.isNonEmptyString(_item.note)) {
                this.ivInfo.setVisibility(View.VISIBLE);
            } else {
                this.ivInfo.setVisibility(View.GONE);
            }
            // The charity row's label and amount are visible only while the session reports
            // charity as enabled or added; the early returns skip the reset below.
            if ("charity".equals(_item.tag)) {
                if (AppSession.getInstance().charityEnabled || AppSession.getInstance().charityAdded) {
                    this.tvText.setVisibility(View.VISIBLE);
                    this.tvAmount.setVisibility(View.VISIBLE);
                    return;
                }
                this.tvText.setVisibility(View.GONE);
                this.tvAmount.setVisibility(View.GONE);
                return;
            }
            // Restores visibility in case this holder last showed a hidden charity row.
            this.tvText.setVisibility(View.VISIBLE);
            this.tvAmount.setVisibility(View.VISIBLE);
        }

        /**
         * The icon fields are used right after super(view), so they must already be bound by the
         * time it returns.
         */
        PriceSummaryViewHolder(View view, boolean useAlternateAmount, CouponCashback cashback) {
            super(view);
            this.useAlternateAmount = useAlternateAmount;
            this.cashback = cashback;
            this.ivInfo.setOnClickListener(this);
            this.ivTip.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ivTip) {
                loadImage(this.ivTip, this.cashback.tipContent);
            } else if (v.getId() == R.id.iv_info) {
                // The wallet row opens the breakup dialog instead of a notice; this requires the
                // view's context to be a FragmentActivity.
                if ("wallet_amount".equals(this.item.tag)) {
                    WalletBreakupDialog.newInstance().show(((FragmentActivity) this.ivInfo.getContext()).getSupportFragmentManager(), WalletBreakupDialog.TAG);
                    return;
                }
                loadImage(this.ivInfo, this.item.note);
            }
        }

        /**
         * Builds a notice anchored at the given icon, with the string as its content, default
         * gravity, animation and margin, which closes on a touch inside or outside it.
         */
        private static void loadImage(ImageView imageView, String imageUrl) {
            NoticeBuilder builder = new NoticeBuilder(imageView);
            builder.content = imageUrl;
            NoticeBuilder builder1 = builder.withDefaultGravity();
            builder1.dismissOnOutsideTouch = true;
            NoticeBuilder builder2 = builder1.withDefaultAnimation();
            // opaque black
            builder2.color = -16777216;
            NoticeBuilder builder3 = builder2.withDefaultMargin();
            builder3.dismissOnInsideTouch = true;
            builder3.build().show();
        }
    }
}
