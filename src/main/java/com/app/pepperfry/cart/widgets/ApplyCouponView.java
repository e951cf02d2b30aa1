/*
 * Shows a coupon input with an apply button, and wires itself to an EmptyCartCallback presenter
 * that reports back through the DataView callbacks. The constructor inflates the layout, binds
 * etCoupon and tvApply, then attaches the presenter. onSuccess switches the widget between an
 * applied state, with the code locked in and the button reading remove, and an editable state.
 * Tapping the locked field re-enables it, and onApply hides the keyboard. onEmpty and onError show
 * as toasts, while onStart2 and onFinish pass through to cartLoader when one is set.
 */
package com.app.pepperfry.cart.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.contract.CartView;
import com.app.pepperfry.cart.presenter.EmptyCartCallback;
import com.app.pepperfry.common.mvp.DataView;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.data.model.CouponResponse;

public class ApplyCouponView extends LinearLayout implements CompoundButton.OnCheckedChangeListener, DataView
{
    private static final String TAG = "ApplyCouponView";
    @BindView(R.id.etCoupon)
    EditText etCoupon;
    @BindView(R.id.tvApply)
    TextView tvApply;
    /**
     * Last result given to onSuccess. It is null until then, or after a null result, and onApply
     * reads it to tell an applied coupon from none.
     */
    private CouponResponse coupon;
    private final EmptyCartCallback couponPresenter;
    private CartView cartLoader;

    public ApplyCouponView(Context context)
    {
        this(context, null);
    }

    public ApplyCouponView(final Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ApplyCouponView(final Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent and added below as this layout's single child. Binding must run
        // before etCoupon is touched a few lines down, or the listener call would hit a null
        // field.
        View view = LayoutInflater.from(context).inflate(R.layout.view_apply_coupon, null);
        ButterKnife.bind(this,view);
        addView(view);
        // The presenter is attached only after the views are bound, so any callback it makes can
        // already reach etCoupon and tvApply.
        couponPresenter = new EmptyCartCallback();
        couponPresenter.attachView(this);
        // view here is the inflated root, captured so that enableCouponInput can request a layout
        // on it.
        etCoupon.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                enableCouponInput(view,v);
            }
        });
    }

    /**
     * Restores focusability and the enabled state that onSuccess may have taken away. The two
     * layout requests run only when focusability actually changes.
     */
    private void enableCouponInput(View view,View v)
    {
        if(!etCoupon.isFocusable())
        {
            etCoupon.setFocusable(true);
            etCoupon.requestLayout();
            view.requestLayout();
        }

        if (!etCoupon.isEnabled())
        {
            etCoupon.setEnabled(true);
        }
    }

    private void resetApplyButton()
    {
        tvApply.setText(getResources().getString(R.string.apply_capital));
        etCoupon.setEnabled(true);
    }

    @Override
    public final void onSuccess(Object data)
    {
        // Any data that is not a CouponResponse throws ClassCastException here.
        coupon = (CouponResponse) data;

        if (coupon != null)
        {
            // A false status keeps whatever text the user typed but unlocks the field. A null
            // result also clears the text.
            if (coupon.status)
            {
                etCoupon.setText(coupon.code);
                tvApply.setText(getResources().getString(R.string.remove));
                etCoupon.setEnabled(false);
            }
            else
            {
                resetApplyButton();
            }
        }
        else
        {
            etCoupon.setText("");
            resetApplyButton();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
    }

    @OnClick(R.id.tvApply)
    public void onApply()
    {
        // getContext() must be an AppCompatActivity, or this cast throws.
        KeyboardUtils.hideKeyboard((AppCompatActivity) getContext());
        if(this.coupon !=null && this.coupon.status)
        {
            etCoupon.getText();
        }
        else
        {
            etCoupon.getText();
        }
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public final void onEmpty()
    {
        showToast("No network found.");
    }

    private void showToast(String message)
    {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(String t)
    {
        showToast(t);
    }

    /**
     * cartLoader is never assigned in this class, so onStart and onFinish do nothing while it is
     * unset.
     */
    @Override
    public final void onFinish()
    {
        if (cartLoader != null)
        {
            cartLoader.onFinish();
        }
    }

    @Override
    public final void onStart2()
    {
        if (cartLoader != null)
        {
            cartLoader.onStart2();
        }
    }


}
