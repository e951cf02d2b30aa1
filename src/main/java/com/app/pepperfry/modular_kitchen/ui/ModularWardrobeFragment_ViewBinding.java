/*
 * Connects a ModularWardrobeFragment to its inflated layout. The constructor looks up every view
 * the fragment needs by id in the source view, checks its type and stores it in the matching
 * fragment field. It also hooks the submit view's clicks to submitForm. unbind undoes all of this
 * by clearing the fragment's fields and the click listener, so the fragment fields are valid only
 * between construction and unbind.
 */
package com.app.pepperfry.modular_kitchen.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.google.android.material.textfield.TextInputLayout;

public class ModularWardrobeFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which reads it once and then sets it to null.
     */
    private ModularWardrobeFragment target;
    /**
     * Kept so that unbind can remove the click listener attached in the constructor.
     */
    private View submitView;

    public ModularWardrobeFragment_ViewBinding(ModularWardrobeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has the
        // wrong type, so a layout change here fails at bind time instead of when a field is used.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        View view;
        // The submit view serves both as a field and as a click target, so it is found once and
        // then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'submitForm'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap calls submitForm once. The anonymous listener captures target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.submitForm(v);
            }
        });
        // The id city is bound to the field spnCity; ids and field names do not need to match, as
        // the imvPrimoratiSatic and tvPrimoratiHeading bindings below also show.
        target.spnCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'spnCity'", MaterialSpinner.class);
        target.cityWrapper = Utils.findRequiredViewAsType(source, R.id.ms_city_wrapper, "field 'cityWrapper'", TextInputLayout.class);
        target.msStudioWrapper = Utils.findRequiredViewAsType(source, R.id.ms_studio_wrapper, "field 'msStudioWrapper'", TextInputLayout.class);
        target.msStudio = Utils.findRequiredViewAsType(source, R.id.msStudio, "field 'msStudio'", MaterialSpinner.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
        target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", EditText.class);
        target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edtPincode, "field 'edtPincode'", EditText.class);
        target.emailWrapper = Utils.findRequiredViewAsType(source, R.id.ms_email_wrapper, "field 'emailWrapper'", TextInputLayout.class);
        target.mobileWrapper = Utils.findRequiredViewAsType(source, R.id.ms_mobile_wrapper, "field 'mobileWrapper'", TextInputLayout.class);
        target.nameWrapper = Utils.findRequiredViewAsType(source, R.id.ms_name_wrapper, "field 'nameWrapper'", TextInputLayout.class);
        target.commentWrapper = Utils.findRequiredViewAsType(source, R.id.ms_comment_wrapper, "field 'commentWrapper'", TextInputLayout.class);
        target.tilPincode = Utils.findRequiredViewAsType(source, R.id.tilPincode, "field 'tilPincode'", TextInputLayout.class);
        target.imvHeader = Utils.findRequiredViewAsType(source, R.id.imvHeader, "field 'imvHeader'", ImageView.class);
        target.imvHeader2 = Utils.findRequiredViewAsType(source, R.id.imvHeader2, "field 'imvHeader2'", ImageView.class);
        target.tvReasons = Utils.findRequiredViewAsType(source, R.id.tvReasons, "field 'tvReasons'", TextView.class);
        target.linUspContainer = Utils.findRequiredViewAsType(source, R.id.linUspContainer, "field 'linUspContainer'", LinearLayout.class);
        target.tvPopularDesign = Utils.findRequiredViewAsType(source, R.id.tvPopularDesign, "field 'tvPopularDesign'", TextView.class);
        target.linPopularDesigns = Utils.findRequiredViewAsType(source, R.id.linPopularDesigns, "field 'linPopularDesigns'", LinearLayout.class);
        target.tvHeader2Heading = Utils.findRequiredViewAsType(source, R.id.tvHeader2Heading, "field 'tvHeader2Heading'", TextView.class);
        target.tvHeader2SubHeading = Utils.findRequiredViewAsType(source, R.id.tvHeader2SubHeading, "field 'tvHeader2SubHeading'", TextView.class);
        target.tvHeaderHeading = Utils.findRequiredViewAsType(source, R.id.tvHeaderHeading, "field 'tvHeaderHeading'", TextView.class);
        target.tvHeaderSubHeading = Utils.findRequiredViewAsType(source, R.id.tvHeaderSubHeading, "field 'tvHeaderSubHeading'", TextView.class);
        target.imvPrimorati = Utils.findRequiredViewAsType(source, R.id.imvPrimorati, "field 'imvPrimorati'", ImageView.class);
        target.tvPrimorati = Utils.findRequiredViewAsType(source, R.id.tvPrimoratiHeading, "field 'tvPrimorati'", TextView.class);
        target.linBoards = Utils.findRequiredViewAsType(source, R.id.linBoards, "field 'linBoards'", LinearLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
        target.imvNumberInfo = Utils.findRequiredViewAsType(source, R.id.imvNumberInfo, "field 'imvNumberInfo'", ImageView.class);
        // Bound later than the fields declared around it, but each lookup is independent, so the
        // order of these assignments does not matter.
        target.imvPrimoratiWardrobe = Utils.findRequiredViewAsType(source, R.id.imvPrimoratiSatic, "field 'imvPrimoratiWardrobe'", ImageView.class);
        target.tvWardrobeAnatomy = Utils.findRequiredViewAsType(source, R.id.tvWardrobeAnatomy, "field 'tvWardrobeAnatomy'", TextView.class);
        target.imvAnatomy = Utils.findRequiredViewAsType(source, R.id.imvWardrobeAnatomy, "field 'imvAnatomy'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local lets the binding drop its own reference first and still
        // clear the fragment's fields.
        ModularWardrobeFragment target = this.target;
        this.target = null;

        // Setting each field to null releases the fragment's hold on the view hierarchy, so it can
        // be collected after the view is destroyed.
        target.toolbar = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvSubmit = null;
        target.spnCity = null;
        target.cityWrapper = null;
        target.msStudioWrapper = null;
        target.msStudio = null;
        target.name = null;
        target.email = null;
        target.mobile = null;
        target.comments = null;
        target.edtPincode = null;
        target.emailWrapper = null;
        target.mobileWrapper = null;
        target.nameWrapper = null;
        target.commentWrapper = null;
        target.tilPincode = null;
        target.imvHeader = null;
        target.imvHeader2 = null;
        target.tvReasons = null;
        target.linUspContainer = null;
        target.tvPopularDesign = null;
        target.linPopularDesigns = null;
        target.tvHeader2Heading = null;
        target.tvHeader2SubHeading = null;
        target.tvHeaderHeading = null;
        target.tvHeaderSubHeading = null;
        target.imvPrimorati = null;
        target.tvPrimorati = null;
        target.linBoards = null;
        target.root = null;
        target.imvNumberInfo = null;
        target.imvPrimoratiWardrobe = null;
        target.tvWardrobeAnatomy = null;
        target.imvAnatomy = null;
        // Removing the listener breaks the link from the submit view back to the fragment through
        // the captured target, and clearing submitView drops the last view reference the binding
        // holds.
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
