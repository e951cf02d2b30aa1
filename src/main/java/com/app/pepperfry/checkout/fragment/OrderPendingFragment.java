/*
 * Shows the order pending screen. On view creation it renders the third message from an HTML
 * string resource and logs two analytics events, and the home button navigates back.
 */
package com.app.pepperfry.checkout.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.base.ui.ToolbarFragment;

public class OrderPendingFragment extends ToolbarFragment {
    @BindView(R.id.order_pending_msg3)
    TextView msg3Txt;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Html.fromHtml turns the resource's markup into styled text, so its tags render instead
        // of showing as literal text.
        this.msg3Txt.setText(Html.fromHtml(this.getString(R.string.order_pending_msg3)));
        AnalyticsTracker.trackEventLabel("CheckOut || Order Pending");
        AnalyticsTracker.logFilterEvent("Transaction awaiting", "Order Awaiting Authorization", "NA", "Order awaiting");
    }

    @OnClick(R.id.btnHome)
    public void onHomeClick(View view) {
        navigateBack();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_order_pending;
    }
}
