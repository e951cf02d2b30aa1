/*
 * Lists the wallet breakup as RecyclerView rows, reusing the price-detail row layout. bind formats
 * each item's value and shows it in the bracketed minus format in the accent colour. The
 * "wallet_total" row is set apart by the separator, 14 sp text and typeface 1, while every other
 * row uses 12 sp and typeface 5. Unlike the price summary rows, no row is hidden and nothing
 * responds to taps.
 */
package com.app.pepperfry.cart.adpaters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.model.PriceSummaryItem;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.util.FontCache;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;

public final class WalletBreakupAdapter extends BaseAdapter {
    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolderUtils.BaseViewHolder) holder).bind(this.items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        // Every view type uses the same row layout as the price summary.
        return new PriceSummaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_price_detail_row, parent, false));
    }

    public static class PriceSummaryViewHolder extends ViewHolderUtils.BaseViewHolder {
        private String amountText;
        @BindView(R.id.iv_info)
        ImageView ivInfo;
        @BindView(R.id.ivTip)
        ImageView ivTip;
        private PriceSummaryItem item;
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

        @Override
        public final void bind(Object data) {
            PriceSummaryItem _item = (PriceSummaryItem) data;
            this.item = _item;
            this.tvText.setText(_item.label);
            this.amountText = _item.value;
            this.amountText = StringUtils.formatPrice(this.amountText);
            // Both branches set the separator, size and typeface, so a recycled total row does not
            // leak its styling into an ordinary row.
            if ("wallet_total".equals(_item.tag)) {
                this.separator.setVisibility(View.VISIBLE);
                this.tvText.setTextSize(2, 14.0f);
                this.tvAmount.setTextSize(2, 14.0f);
                this.tvText.setTypeface(FontCache.getTypeface(this.tvText.getContext(), 1));
                this.tvAmount.setTypeface(FontCache.getTypeface(this.tvText.getContext(), 1));
            } else {
                this.separator.setVisibility(View.GONE);
                this.tvText.setTextSize(2, 12.0f);
                this.tvAmount.setTextSize(2, 12.0f);
                this.tvText.setTypeface(FontCache.getTypeface(this.tvText.getContext(), 5));
                this.tvAmount.setTypeface(FontCache.getTypeface(this.tvText.getContext(), 5));
            }
            // The cashback block and the taxes label in the shared layout are never used in this
            // list.
            this.viewCb.setVisibility(View.GONE);
            this.tvIncTaxes.setVisibility(View.GONE);
            TextView textView = this.tvText;
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.colorPrimary_end));
            textView = this.tvAmount;
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.colorPrimary_end));
            textView = this.tvAmount;
            // Every row, including the total, is shown as a deduction.
            textView.setText(String.format(textView.getContext().getString(R.string.minus_with_brackets), new Object[]{this.amountText}));
        }

        PriceSummaryViewHolder(View view) {
            super(view);
        }
    }
}
