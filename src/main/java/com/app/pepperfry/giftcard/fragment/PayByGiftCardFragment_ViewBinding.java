/*
 * Binds each @BindView field of PayByGiftCardFragment to its view in the inflated layout. Each
 * lookup is a required one, so a missing id or a wrong view type fails as soon as the binding is
 * built, not later when the field is used.
 */
package com.app.pepperfry.giftcard.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.google.android.material.textfield.TextInputLayout;

public class PayByGiftCardFragment_ViewBinding implements Unbinder
{

    private PayByGiftCardFragment target;


    /**
     * Every field is assigned in the constructor, so the fragment's views are ready as soon as the
     * binding exists.
     */
    public PayByGiftCardFragment_ViewBinding(PayByGiftCardFragment target, View source)
    {
        this.target = target;

        // Each string names the field for the error raised when the id is missing or the view has
        // the wrong type.
        target.tilGiftCardNo = Utils.findRequiredViewAsType(source, R.id.tilGiftCardNo, "field 'tilGiftCardNo'", TextInputLayout.class);
        target.edtGiftCardNo = Utils.findRequiredViewAsType(source, R.id.edtGiftCardNo, "field 'edtGiftCardNo'", PfEditText.class);
        target.tilGiftCardPin = Utils.findRequiredViewAsType(source, R.id.tilGiftCardPin, "field 'tilGiftCardPin'", TextInputLayout.class);
        target.edtGiftCardPin = Utils.findRequiredViewAsType(source, R.id.edtGiftCardPin, "field 'edtGiftCardPin'", PfEditText.class);
        target.applyGiftCard = Utils.findRequiredViewAsType(source, R.id.applyGiftCard, "field 'applyGiftCard'", PfTextView.class);
        target.amountPayableValue = Utils.findRequiredViewAsType(source, R.id.amountPayableValue, "field 'amountPayableValue'", PfTextView.class);
        target.proceedToPay = Utils.findRequiredViewAsType(source, R.id.proceedToPay, "field 'proceedToPay'", PfTextView.class);
        target.llPlaceOrder = Utils.findRequiredViewAsType(source, R.id.llPlaceOrder, "field 'llPlaceOrder'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PfTextView.class);
        target.llInputData = Utils.findRequiredViewAsType(source, R.id.llInputData, "field 'llInputData'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'",RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",Toolbar.class);
        target.rlTotalOrderValue = Utils.findRequiredViewAsType(source, R.id.rlTotalOrderValue, "field 'rlTotalOrderValue'",RelativeLayout.class);
        target.totalOrderValue = Utils.findRequiredViewAsType(source, R.id.totalOrderValue, "field 'totalOrderValue'", PfTextView.class);
        target.cardGiftCardNotification = Utils.findRequiredViewAsType(source,R.id.cardGiftCardNotification, "field 'cardGiftCardNotification'",CardView.class);
        target.giftCardNotification = Utils.findRequiredViewAsType(source,R.id.giftCardNotification, "field 'giftCardNotification'", PfTextView.class);
        target.giftCardNotificationSub = Utils.findRequiredViewAsType(source,R.id.giftCardNotificationSub, "field 'giftCardNotificationSub'", PfTextView.class);
        target.imgGiftCardNotification = Utils.findRequiredViewAsType(source, R.id.imgGiftCardNotification, "field 'imgGiftCardNotification'", ImageView.class);
        target.imgGiftCardNotificationRight = Utils.findRequiredViewAsType(source,R.id.imgGiftCardNotificationRight, "field 'imgGiftCardNotificationRight'", ImageView.class);
        target.rvGiftCards = Utils.findRequiredViewAsType(source, R.id.rvGiftCard, "field 'rvGiftCards'", RecyclerView.class);
        // The divider is typed as a plain View, so the untyped lookup is enough.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

    }


    /**
     * unbind only drops the reference to the fragment. The fragment's own view fields keep their
     * views.
     */
    @Override
    public void unbind()
    {
        target = null;
    }


}
