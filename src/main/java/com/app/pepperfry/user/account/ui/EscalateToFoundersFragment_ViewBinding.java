/*
 * Connects the escalation form's inflated layout to EscalateToFoundersFragment: six views are
 * looked up by id into the fragment's fields, and three more get click listeners that call
 * onClickSubmit, addPhotosClick and onCloseClick. unbind clears only the six fields and may run
 * once.
 */
package com.app.pepperfry.user.account.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.home.widgets.ProgressWheel;
import com.google.android.material.textfield.TextInputLayout;

public class EscalateToFoundersFragment_ViewBinding implements Unbinder {
    private EscalateToFoundersFragment target;

    /**
     * The submit, add-image and close views are found only to attach listeners; the fragment has
     * no fields for them.
     */
    private View submitView;

    private View addImageView;

    private View closeView;

    public EscalateToFoundersFragment_ViewBinding(final EscalateToFoundersFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the field, when the id is missing or
        // the view has another class, so a layout mismatch surfaces at bind time.
        target.oderIdEt = Utils.findRequiredViewAsType(source, R.id.unresolved_order_id, "field 'oderIdEt'", EditText.class);
        target.oderIdWrapper = Utils.findRequiredViewAsType(source, R.id.unresolved_orderid_wrapper, "field 'oderIdWrapper'", TextInputLayout.class);
        target.commentEt = Utils.findRequiredViewAsType(source, R.id.unresolved_your_comment, "field 'commentEt'", EditText.class);
        target.commentEtWrapper = Utils.findRequiredViewAsType(source, R.id.unresolved_your_comment_wrapper, "field 'commentEtWrapper'", TextInputLayout.class);
        target.imageRV = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRV'", RecyclerView.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
        view = Utils.findRequiredView(source, R.id.unresolved_submit, "method 'onClickSubmit'");
        submitView = view;
        // DebouncingOnClickListener drops further taps until the main thread has handled the
        // first, so a quick double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClickSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_image, "method 'addPhotosClick'");
        addImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                // Only addPhotosClick receives the clicked view, here the add_image view.
                target.addPhotosClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imvClose, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        EscalateToFoundersFragment target = this.target;
        // Clearing this.target before the fields makes a second unbind throw instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oderIdEt = null;
        target.oderIdWrapper = null;
        target.commentEt = null;
        target.commentEtWrapper = null;
        target.imageRV = null;
        target.progressWheel = null;
    }
}
