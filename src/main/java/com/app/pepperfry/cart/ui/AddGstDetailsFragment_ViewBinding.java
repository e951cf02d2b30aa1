/*
 * Connects AddGstDetailsFragment to its inflated layout. The constructor looks up each view by id
 * in source, casts it to the field's type and assigns it on the fragment. It also wires clicks on
 * the save text view to saveGSTIN. Every lookup is required, so a layout lacking any of these ids
 * makes construction fail with ButterKnife's IllegalStateException naming the field.
 */
package com.app.pepperfry.cart.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.google.android.material.textfield.TextInputLayout;

public class AddGstDetailsFragment_ViewBinding implements Unbinder {
    private AddGstDetailsFragment target;

    /**
     * Holds the save view that carries the click listener, apart from the typed tvSave field on
     * the fragment.
     */
    private View tvSaveView;

    public AddGstDetailsFragment_ViewBinding(final AddGstDetailsFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // Looked up once as a plain View, so the same object is cast into tvSave and also given
        // the click listener. The description string names both uses for the not-found error
        // message.
        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'saveGSTIN'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", PfTextView.class);
        tvSaveView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a rapid double tap calls saveGSTIN once.
        tvSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.saveGSTIN(p0);
            }
        });
        target.edtGstRegNum = Utils.findRequiredViewAsType(source, R.id.edt_gst_reg_num, "field 'edtGstRegNum'", PfEditText.class);
        target.gstRegNumWrapper = Utils.findRequiredViewAsType(source, R.id.gst_reg_num_wrapper, "field 'gstRegNumWrapper'", TextInputLayout.class);
        target.edtGstRegComp = Utils.findRequiredViewAsType(source, R.id.edt_gst_reg_comp, "field 'edtGstRegComp'", PfEditText.class);
        target.gstRegCompWrapper = Utils.findRequiredViewAsType(source, R.id.gst_reg_comp_wrapper, "field 'gstRegCompWrapper'", TextInputLayout.class);
        target.tvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tvNoteTitle, "field 'tvNoteTitle'", PfTextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", PfTextView.class);
        target.viewAvailable = Utils.findRequiredViewAsType(source, R.id.viewAvailable, "field 'viewAvailable'", ScrollView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", PfTextView.class);
        target.tvErrorNote = Utils.findRequiredViewAsType(source, R.id.tvErrorNote, "field 'tvErrorNote'", PfTextView.class);
        target.viewGstNotAvailable = Utils.findRequiredViewAsType(source, R.id.viewGstNotAvailable, "field 'viewGstNotAvailable'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
