/*
 * Header widget that inflates the price header layout into itself and binds its total-items and
 * offer-amount text views.
 */
package com.app.pepperfry.cart.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;

public class PriceViewHeader extends LinearLayout
{
    /**
     * These fields are package-private so the binder in this package can assign them directly.
     */
    @BindView(R.id.tvTotalItems)
    TextView tvTotalItems;
    @BindView(R.id.tvOfferAmount)
    TextView tvOfferAmount;

    public PriceViewHeader(Context context)
    {
        this(context, null);
    }

    public PriceViewHeader(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PriceViewHeader(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // Inflated without a parent, then added as this layout's only child, before binding reads
        // from it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_price_header, null);
        ButterKnife.bind(this, view);
        addView(view);
    }
}
