/*
 * Looks up each view the ModularKitchenFragment layout needs inside a source view, checks its type
 * and stores it directly in the fragment's package-visible fields, so the fragment can use them as
 * soon as the constructor returns. Only the submit view gets a click listener, which routes clicks
 * to submitForm through a debouncing listener. That view is also kept here so unbind can detach
 * the listener. unbind reverses the work by nulling every bound field and the listener, and it may
 * run only once per binding.
 */
package com.app.pepperfry.modular_kitchen.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.google.android.material.textfield.TextInputLayout;

public class ModularKitchenFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; a null target marks the binding as
     * already cleared.
     */
    private ModularKitchenFragment target;

    /**
     * Kept only so unbind can remove the click listener, because the fragment's own tvSubmit field
     * is nulled before that step.
     */
    private View viewSubmit;

    /**
     * Every lookup is required: if an id is missing from source, or the view is of another type,
     * the Butter Knife helpers throw an IllegalStateException naming the field in the quoted
     * description, so the layout and these fields must change together.
     */
    public ModularKitchenFragment_ViewBinding(final ModularKitchenFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        // The submit view is fetched untyped first because the same instance serves both the
        // tvSubmit field and the listener; castView then checks that it is a TextView.
        View view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'submitForm'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        viewSubmit = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap reaches submitForm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.submitForm(clickedView);
            }
        });
        target.tvWhyMangiamo = Utils.findRequiredViewAsType(source, R.id.tvWhyMangiamo, "field 'tvWhyMangiamo'", TextView.class);
        target.tvMangiamo = Utils.findRequiredViewAsType(source, R.id.tvMangiamo, "field 'tvMangiamo'", TextView.class);
        target.linUspContainer = Utils.findRequiredViewAsType(source, R.id.linUspContainer, "field 'linUspContainer'", LinearLayout.class);
        target.tvDreamKitchen = Utils.findRequiredViewAsType(source, R.id.tvDreamKitchen, "field 'tvDreamKitchen'", TextView.class);
        target.linKitchenShapes = Utils.findRequiredViewAsType(source, R.id.linKitchenShapes, "field 'linKitchenShapes'", LinearLayout.class);
        target.linFaq = Utils.findRequiredViewAsType(source, R.id.linFaq, "field 'linFaq'", LinearLayout.class);
        target.tvFaq = Utils.findRequiredViewAsType(source, R.id.tvFaq, "field 'tvFaq'", TextView.class);
        // Several fields bind under ids that differ from their names, such as spnCity under city
        // and cityWrapper under ms_city_wrapper; renaming an id in the layout means changing it
        // here, not the field.
        target.spnCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'spnCity'", MaterialSpinner.class);
        target.cityWrapper = Utils.findRequiredViewAsType(source, R.id.ms_city_wrapper, "field 'cityWrapper'", TextInputLayout.class);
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
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
        target.imvNumberInfo = Utils.findRequiredViewAsType(source, R.id.imvNumberInfo, "field 'imvNumberInfo'", ImageView.class);
        // nsvMangiamo is fetched without a type check, so its field has to accept a plain View.
        target.nsvMangiamo = Utils.findRequiredView(source, R.id.nsvMangiamo, "field 'nsvMangiamo'");
        target.imvHeader = Utils.findRequiredViewAsType(source, R.id.imvHeader, "field 'imvHeader'", ImageView.class);
        // imvBasket is bound to the imvFruits id and imvReceipe to imvRecipe; the field names are
        // kept as they stand.
        target.imvBasket = Utils.findRequiredViewAsType(source, R.id.imvFruits, "field 'imvBasket'", ImageView.class);
        target.imvCutBoard = Utils.findRequiredViewAsType(source, R.id.imvCutBoard, "field 'imvCutBoard'", ImageView.class);
        target.imvReceipe = Utils.findRequiredViewAsType(source, R.id.imvRecipe, "field 'imvReceipe'", ImageView.class);
        target.msStudioWrapper = Utils.findRequiredViewAsType(source, R.id.ms_studio_wrapper, "field 'msStudioWrapper'", TextInputLayout.class);
        target.msStudio = Utils.findRequiredViewAsType(source, R.id.msStudio, "field 'msStudio'", MaterialSpinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModularKitchenFragment target = this.target;
        // A second call throws instead of doing nothing, which exposes a double release during the
        // fragment's teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else is what makes the check above fail on any later
        // call.
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree, so later access
        // to them fails with a NullPointerException instead of touching stale views.
        target.toolbar = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvSubmit = null;
        target.tvWhyMangiamo = null;
        target.tvMangiamo = null;
        target.linUspContainer = null;
        target.tvDreamKitchen = null;
        target.linKitchenShapes = null;
        target.linFaq = null;
        target.tvFaq = null;
        target.spnCity = null;
        target.cityWrapper = null;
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
        target.root = null;
        target.imvNumberInfo = null;
        target.nsvMangiamo = null;
        target.imvHeader = null;
        target.imvBasket = null;
        target.imvCutBoard = null;
        target.imvReceipe = null;
        target.msStudioWrapper = null;
        target.msStudio = null;

        // The anonymous listener captured the fragment as target, so it is removed from the view
        // before this binding lets go of the view.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
