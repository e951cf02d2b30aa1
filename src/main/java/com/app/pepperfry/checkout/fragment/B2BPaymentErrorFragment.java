/*
 * Shows an error screen for a B2B payment, built from a FormBlock's header and note, and offers
 * ways to leave it. newInstance copies the header, note heading and note message into the
 * arguments. onCreate reads them back, and onViewCreated shows the note with its heading in bold.
 * The edit-GST click sets a flag in those same arguments before it opens AddGstDetailsFragment. A
 * later onViewCreated that finds the flag skips the rendering and returns to the cart.
 */
package com.app.pepperfry.checkout.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.ui.AddGstDetailsFragment;
import com.app.pepperfry.cart.ui.CartFragment;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.model.FormModel;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.util.AppSession;

public class B2BPaymentErrorFragment extends ToolbarFragment {
    private static final String KEY_HEADER = "header";
    private static final String KEY_NOTE_HEADING = "note_heading";
    private static final String KEY_NOTE_MESSAGE = "note_message";
    /**
     * Set in the arguments only by the edit-GST click; nothing here clears it, so every later
     * onViewCreated on this instance takes the return-to-cart path.
     */
    private static final String KEY_BACK_FROM_ADD_GST = "back_from_add_gst";

    @BindView(R.id.tvHeader)
    PfTextView tvHeader;

    @BindView(R.id.tvNote)
    PfTextView tvNote;
    private String header;
    private String noteHeading;
    private String noteMessage;

    public B2BPaymentErrorFragment() {
    }

    /**
     * Both formBlock and formBlock.note are dereferenced here, so neither may be null.
     */
    public static B2BPaymentErrorFragment newInstance(FormModel.FormBlock formBlock) {
        B2BPaymentErrorFragment b2BPaymentErrorFragment = new B2BPaymentErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_HEADER, formBlock.header);
        bundle.putString(KEY_NOTE_HEADING, formBlock.note.heading);
        bundle.putString(KEY_NOTE_MESSAGE, formBlock.note.message);
        b2BPaymentErrorFragment.setArguments(bundle);
        return b2BPaymentErrorFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only present when the fragment was made through newInstance; otherwise the
        // three strings stay null.
        if (getArguments() != null) {
            header = getArguments().getString(KEY_HEADER);
            noteHeading = getArguments().getString(KEY_NOTE_HEADING);
            noteMessage = getArguments().getString(KEY_NOTE_MESSAGE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().getBoolean(KEY_BACK_FROM_ADD_GST)) {
            onFinish();
            // Posting the pop moves it out of this onViewCreated call, so it runs after the
            // callback has returned.
            new Handler().postDelayed(() -> navigateToCart(), 10);
        } else {
            BottomNavController.getInstance().hideBottomBar();
            tvHeader.setText(header);
            // Example: heading "Note:" and message "Check GST" give "<b>Note:</b> Check GST",
            // which fromHtml shows with the heading in bold.
            String note = "<b>" + noteHeading + "</b> " + noteMessage;
            tvNote.setText((Html.fromHtml(note)));
            onStart2();
        }
    }

    private static void navigateToCart() {
        Navigator.getInstance().popFragmentsTo(CartFragment.class);
    }

    @OnClick({R.id.btnChangeBilling, R.id.btnEditGst, R.id.tvSkip, R.id.ivClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close and change-billing share one action: both return to the root of the navigation
            // stack.
            case R.id.ivClose:
            case R.id.btnChangeBilling:
                Navigator.getInstance().popToRoot();
                break;

            case R.id.btnEditGst:
                if (getArguments() != null) {
                    // The flag is written before AddGstDetailsFragment is added, so it is already
                    // set when this fragment's view is created again.
                    getArguments().putBoolean(KEY_BACK_FROM_ADD_GST, true);
                }
                Navigator.getInstance().addFragment(AddGstDetailsFragment.newInstance(AppSession.getInstance().gstDetails), true);

                break;
            case R.id.tvSkip:
                // The session's B2B details are cleared before checkout is reopened, with assembly
                // issue marked shown and express checkout off.
                AppSession.getInstance().clearB2bDetails();
                Navigator.getInstance().popToRoot();
                Navigator.getInstance().addFragment(CheckoutDetailFragment.newInstance(true,false), true);
                break;
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_b2b_payment_error;
    }


}
