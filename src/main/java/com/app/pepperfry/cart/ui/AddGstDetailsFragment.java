/*
 * Shows a form for a GST registration number and company name, or, when the form data marks GST as
 * unavailable, a message explaining why. newInstance flattens the FormModel into arguments,
 * onCreate reads them back into fields, and onViewCreated picks one of the two layouts and
 * prefills the inputs from the shared AppSession. On save both inputs are checked. Only if both
 * pass are they stored in AppSession and the navigator popped to its root. Editing either field
 * clears its error.
 */
package com.app.pepperfry.cart.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.InputValidator;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.model.B2BDetails;
import com.app.pepperfry.data.model.FormModel;
import com.app.pepperfry.home.navigation.BottomNavController;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.util.watcher.SimpleTextWatcher;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

public class AddGstDetailsFragment extends ToolbarFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvSave)
    PfTextView tvSave;
    @BindView(R.id.edt_gst_reg_num)
    PfEditText edtGstRegNum;
    @BindView(R.id.gst_reg_num_wrapper)
    TextInputLayout gstRegNumWrapper;
    @BindView(R.id.edt_gst_reg_comp)
    PfEditText edtGstRegComp;
    @BindView(R.id.gst_reg_comp_wrapper)
    TextInputLayout gstRegCompWrapper;

    @BindView(R.id.tvNoteTitle)
    PfTextView tvNoteTitle;
    @BindView(R.id.tvNote)
    PfTextView tvNote;

    @BindView(R.id.viewAvailable)
    ScrollView viewAvailable;
    @BindView(R.id.tvError)
    PfTextView tvError;
    @BindView(R.id.tvErrorNote)
    PfTextView tvErrorNote;
    @BindView(R.id.viewGstNotAvailable)
    RelativeLayout viewGstNotAvailable;

    private boolean available;
    /**
     * Starts empty and stays so unless the arguments carry na_message, which newInstance adds only
     * for the unavailable case.
     */
    private String naMessage = "";
    private String noteHeading;
    private String noteMessage;
    private String header;

    public static AddGstDetailsFragment newInstance(FormModel gstDetails) {
        AddGstDetailsFragment fragment = new AddGstDetailsFragment();
        Bundle args = new Bundle();
        args.putBoolean("available", gstDetails.visible);
        args.putString("header", gstDetails.formData.header);

        // Both branches write note_heading and note_message, but from different sub-objects, so
        // onCreate can read them without knowing which case applied.
        if (gstDetails.visible) {
            args.putString("note_heading", gstDetails.formData.availabilityDetails.note.heading);
            args.putString("note_message", gstDetails.formData.availabilityDetails.note.message);
        } else {
            args.putString("na_message", gstDetails.formData.nonAvailabilityDetails.message);
            args.putString("note_heading", gstDetails.formData.nonAvailabilityDetails.note.heading);
            args.putString("note_message", gstDetails.formData.nonAvailabilityDetails.note.message);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            available = getArguments().getBoolean("available");
            header = getArguments().getString("header");
            // Guarded by containsKey so that, when the key is absent, naMessage keeps its empty
            // default instead of becoming null from Bundle.getString.
            if (getArguments().containsKey("na_message")) {
                naMessage = getArguments().getString("na_message");
            }
            noteHeading = getArguments().getString("note_heading");
            noteMessage = getArguments().getString("note_message");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarWithTitle(toolbar, header, null);
        enableHomeButton();
        BottomNavController.getInstance().hideBottomBar();
        if (available) {
            tvNoteTitle.setText(noteHeading);
            tvNote.setText(noteMessage);
            viewAvailable.setVisibility(View.VISIBLE);
            viewGstNotAvailable.setVisibility(View.GONE);
            tvSave.setVisibility(View.VISIBLE);
            if (AppSession.getInstance().hasB2BDetails) {
                B2BDetails b2bDetails = AppSession.getInstance().b2bDetails;
                edtGstRegComp.setText(b2bDetails.companyName);
                edtGstRegNum.setText(b2bDetails.gstin);
            }
        } else {
            tvError.setText(naMessage);
            // The heading is wrapped in bold tags and joined to the message with a space. Any
            // markup already inside either string is also interpreted by Html.fromHtml.
            String html = "<b>"+noteHeading+"</b> "+noteMessage;
            tvErrorNote.setText(Html.fromHtml(html));
            viewAvailable.setVisibility(View.GONE);
            viewGstNotAvailable.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.GONE);
        }

        // Any edit hides the wrapper's error and resets the underline tint, so an error shown by
        // saveGSTIN disappears as soon as the user starts correcting the field.
        edtGstRegNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
                gstRegNumWrapper.setErrorEnabled(false);
                InputValidator.setTint(edtGstRegNum, ContextCompat.getColor(hostActivity, R.color.bg_stroke_color));
            }
        });
        edtGstRegComp.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
                gstRegCompWrapper.setErrorEnabled(false);
                InputValidator.setTint(edtGstRegComp, ContextCompat.getColor(hostActivity, R.color.bg_stroke_color));
            }
        });
    }

    @OnClick(R.id.tvSave)
    public void saveGSTIN(View view) {
        // The number is uppercased before validation, so lowercase letters typed by the user can
        // still match the pattern's uppercase class and literal Z.
        String gst = getTrimmedText(edtGstRegNum).toUpperCase();
        String company = getTrimmedText(edtGstRegComp);

        // Writing the normalised value back fires the text watcher, which clears the error. Doing
        // it before the checks below keeps the errors they set from being wiped.
        edtGstRegNum.setText(gst);

        // Both fields are checked without returning early, so an empty company and a bad number
        // show their errors at the same time.
        boolean isValid = true;
        if (TextUtils.isEmpty(company)) {
            isValid = false;
            gstRegCompWrapper.setError(getString(R.string.required));
        }
        // An empty number reports required. Otherwise the whole string must match: two digits,
        // five non-digits, four digits, one non-digit, a digit or uppercase letter, a literal Z
        // and one word character. For example 27ABCDE1234F1Z5 passes, while 27ABCDE1234F1Y5 fails
        // at the Z position.
        if (TextUtils.isEmpty(gst)) {
            isValid = false;
            gstRegNumWrapper.setError(getString(R.string.required));
        // 15-character GSTIN layout
        } else if (!Pattern.matches("^\\d{2}\\D{5}\\d{4}\\D[0-9A-Z]Z\\w", gst)) {
            isValid = false;
            gstRegNumWrapper.setError(getString(R.string.enter_valid_gst));
        }
        // A valid form replaces any earlier B2BDetails in the session and sets the flag, so
        // onViewCreated prefills from it next time. The keyboard is hidden before popping back to
        // the root.
        if (isValid) {
            AppSession session = AppSession.getInstance();
            B2BDetails b2bDetails = new B2BDetails(gst, company);
            session.hasB2BDetails = true;
            session.b2bDetails = b2bDetails;
            KeyboardUtils.hideKeyboard(requireActivity());
            Navigator.getInstance().popToRoot();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_add_gst_details;
    }
}
