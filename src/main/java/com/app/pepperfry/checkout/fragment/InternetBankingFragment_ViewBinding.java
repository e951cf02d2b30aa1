/*
 * Finds the eleven views InternetBankingFragment uses and assigns them to its fields; unbind sets
 * the same eleven fields to null. No click listeners are wired here, because the fragment sets
 * them itself in onViewCreated. Every lookup is required, so a layout lacking any of these ids
 * fails while the binding is being built, before the fragment touches the views. Field order here
 * does not matter, since each assignment is independent of the others.
 */
package com.app.pepperfry.checkout.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.google.android.material.textfield.TextInputLayout;

public class InternetBankingFragment_ViewBinding implements Unbinder {

    private InternetBankingFragment target;


    public InternetBankingFragment_ViewBinding(InternetBankingFragment fragment, View view) {
        this.target = fragment;
        fragment.topBanksRv = Utils.findRequiredViewAsType(view, R.id.topBanksRv, "field 'topBanksRv'", RecyclerView.class);
        fragment.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        fragment.rvBanks = Utils.findRequiredViewAsType(view, R.id.rvBanks, "field 'rvBanks'", RecyclerView.class);
        fragment.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.nestedScrollBank, "field 'nestedScrollView'", NestedScrollView.class);
        // Bound as a plain View because the fragment only changes its visibility.
        fragment.llAllBanks = Utils.findRequiredView(view, R.id.llAllBanks, "field 'llAllBanks'");
        fragment.rlOtherBanks = Utils.findRequiredViewAsType(view, R.id.rlOtherBanks, "field 'rlOtherBanks'", RelativeLayout.class);
        fragment.imgDropDown = Utils.findRequiredViewAsType(view, R.id.imgDropdown, "field 'imgDropDown'", ImageView.class);
        fragment.selectTitle = Utils.findRequiredViewAsType(view, R.id.selectTitle, "field 'selectTitle'", TextView.class);
        fragment.payNow = Utils.findRequiredViewAsType(view, R.id.paynow, "field 'payNow'", TextView.class);
        fragment.tilSearch = Utils.findRequiredViewAsType(view, R.id.tilSearch, "field 'tilSearch'", TextInputLayout.class);
        fragment.edtSearch = Utils.findRequiredViewAsType(view, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        InternetBankingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBanksRv = null;
        target.toolbar = null;
        target.rvBanks = null;
        target.nestedScrollView = null;
        target.llAllBanks = null;
        target.rlOtherBanks = null;
        target.imgDropDown = null;
        target.selectTitle = null;
        target.payNow = null;
        target.tilSearch = null;
        target.edtSearch = null;
    }
}
