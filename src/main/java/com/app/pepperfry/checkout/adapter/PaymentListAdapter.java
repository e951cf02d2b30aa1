/*
 * Lists the payment method groups at checkout and forwards row and help-icon taps to one listener.
 * createItemViewHolder resolves the selected and unselected text colours, which bind then uses for
 * each row's label. bind sets the colour, the help icon visibility, the label, the badge and fresh
 * click handlers from the PaymentGroup. Tapping an enabled group reports the row view. Tapping a
 * disabled group or its help icon reports the help icon, after an analytics event.
 */
package com.app.pepperfry.checkout.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.checkout.model.PaymentGroup;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;

public final class PaymentListAdapter extends BaseAdapter {
    /**
     * A single listener handles both kinds of tap. It receives either the row view or helpIcon, so
     * it can tell a selection from a help request by the view passed in.
     */
    private final BaseAdapter.ItemViewClickListener<PaymentGroup> clickListener2;
    /**
     * Both colours are zero until createItemViewHolder runs, which is always before any bind of
     * the holder it creates.
     */
    private int selectedColor;
    private int unselectedColor;

    class PaymentListViewHolder extends ViewHolderUtils.BaseViewHolder {
        @BindView(R.id.helpIcon)
        View helpIcon;
        @BindView(R.id.ivBatch)
        ImageView ivBatch;
        @BindView(R.id.paymentCategoryName)
        TextView paymentCategoryName;

        /**
         * The analytics event is sent before the listener call, so every help tap is tracked,
         * including one forwarded from a disabled row.
         */
        private void onHelpClicked(PaymentGroup paymentGroup, View view) {
            AnalyticsTracker.sendTrackingEvent("Payment Method", "Payments", paymentGroup.label, "Payments");
            PaymentListAdapter.this.clickListener2.onItemViewClick(this.helpIcon, paymentGroup);
        }

        // Disabled groups forward the click to the help icon instead of selecting
        private void onItemClicked(PaymentGroup paymentGroup, View view) {
            if (paymentGroup.enabled) {
                PaymentListAdapter.this.clickListener2.onItemViewClick(view, paymentGroup);
                return;
            }
            // performClick runs the helpIcon listener set in bind, which leads to onHelpClicked. A
            // tap on a disabled row therefore is tracked and reported as a help tap.
            this.helpIcon.performClick();
        }

        PaymentListViewHolder(View view) {
            super(view);
        }

        @Override
        public final void bind(Object obj) {
            int i;
            View view;
            PaymentGroup paymentGroup = (PaymentGroup) obj;
            // A COD group always uses the selected colour and hides the help icon, whatever its
            // enabled flag.
            if (paymentGroup.layout.equals("COD")) {
                this.paymentCategoryName.setTextColor(PaymentListAdapter.this.selectedColor);
                view = this.helpIcon;
                i = 8;
            } else {
                this.paymentCategoryName.setTextColor(paymentGroup.enabled ? PaymentListAdapter.this.selectedColor : PaymentListAdapter.this.unselectedColor);
                view = this.helpIcon;
                // A disabled group shows the help icon (0 is View.VISIBLE), and an enabled one
                // hides it (8 is View.GONE).
                i = !paymentGroup.enabled ? 0 : 8;
            }
            view.setVisibility(i);
            this.paymentCategoryName.setText(paymentGroup.label);
            // Both listeners are reset on every bind so they capture the group now shown in this
            // row.
            this.itemView.setOnClickListener(clickedView -> onItemClicked(paymentGroup, clickedView));
            this.helpIcon.setOnClickListener(clickedView -> onHelpClicked(paymentGroup, clickedView));
            // A null or empty badge URL hides the badge view. Otherwise the view is made visible
            // before loading, so a recycled row that was hidden shows again.
            if (TextUtils.isEmpty(paymentGroup.badgeImage)) {
                this.ivBatch.setVisibility(View.GONE);
                return;
            }
            this.ivBatch.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(paymentGroup.badgeImage, this.ivBatch, 0, 1);
        }
    }

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ViewHolderUtils.BaseViewHolder) viewHolder).bind(items.get(i));
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // The colours are resolved from the parent's context each time a holder is created, and
        // the shared fields are overwritten with the same values.
        this.unselectedColor = ContextCompat.getColor(viewGroup.getContext(), R.color.bg_stroke_color);
        this.selectedColor = ContextCompat.getColor(viewGroup.getContext(), R.color.text_color_primary);
        return new PaymentListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_payment_list, viewGroup, false));
    }

    /**
     * The listener is required for every tap. Items are left to BaseAdapter's no-argument
     * constructor.
     */
    public PaymentListAdapter(BaseAdapter.ItemViewClickListener<PaymentGroup> listener) {
        this.clickListener2 = listener;
    }
}
