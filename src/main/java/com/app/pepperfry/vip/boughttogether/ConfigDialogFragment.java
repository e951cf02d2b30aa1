/*
 * Shows a bottom sheet that lets the user pick a configurable product option from the
 * ConfigurationData passed to setModel, and possibly a second option from that choice's
 * sub-attributes. Picking a row in ConfigurableAdapter calls onOptionSelected, which stores the
 * choice and enables the bottom button. The button's text is the state: it reads "next" when the
 * choice has sub-attributes, and "done" otherwise. "Next" lists those sub-attributes with a back
 * button. "Done" passes the choice and pendingValue to model.dialogCallback and dismisses.
 * setModel must run before the view is created, or no list is shown.
 */
package com.app.pepperfry.vip.boughttogether;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.vip.ItemActionListener;
import com.app.pepperfry.vip.adapter3.ConfigurableAdapter;
import com.app.pepperfry.vip.model2.ConfigurationData;
import com.app.pepperfry.vip.model2.VipConfigurableProduct;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;
import java.util.List;

public final class ConfigDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, ConfigurableAdapter.OnOptionSelectedListener {
    private ConfigurationData model;
    /**
     * The last row picked in either list; showOptions does not reset it, so it survives moving
     * between lists.
     */
    private VipConfigurableProduct selectedOption;
    private ConfigurableAdapter adapter;
    private HashMap<Integer, View> viewCache;
    /**
     * Starts empty and is cleared on every selection; it holds superAttributeCode only when the
     * picked option has sub-attributes.
     */
    private String pendingValue = "";

    public void setModel(ConfigurationData model) {
        this.model = model;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_configurable_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (model != null) {
            showOptions(model.configurableProductLabel, model.vipConfigurableProductList, false);
        }
        findCachedViewById(R.id.btnBack).setOnClickListener(this);
        findCachedViewById(R.id.btnBottom).setOnClickListener(this);
    }

    /**
     * Each call builds a new adapter, so no row is highlighted after switching lists. A null or
     * empty list shows a toast and dismisses the sheet instead of rendering, which is also how
     * "next" is handled when nothing is selected.
     */
    private void showOptions(String optionLabel, List<VipConfigurableProduct> options, boolean showBack) {
        if (options == null || options.isEmpty()) {
            IntentUtils.showToast(getContext(), getString(R.string.something_went_wrong));
            dismiss();
            return;
        }

        adapter = new ConfigurableAdapter(this);
        ((RecyclerView) findCachedViewById(R.id.rvConfigList)).setAdapter(adapter);
        adapter.updateOptions(options);

        ((PfTextView) findCachedViewById(R.id.tvHeading)).setText(optionLabel);
        PfTextView btnBack = (PfTextView) findCachedViewById(R.id.btnBack);
        if (showBack) {
            ViewExtensionsKt.show(btnBack);
        } else {
            ViewExtensionsKt.hide(btnBack);
        }
        PfTextView btnBottom = (PfTextView) findCachedViewById(R.id.btnBottom);
        btnBottom.setText(getString(R.string.action_done));
        // The starting label is guessed from the first option alone; onOptionSelected sets it
        // again from the option actually picked.
        if (options.get(0).subAttributes != null) {
            btnBottom.setText(getString(R.string.action_next));
        }

        // The button stays disabled with grey styling until onOptionSelected enables it, so "done"
        // or "next" cannot be pressed with no choice made in the current list.
        btnBottom.setEnabled(false);
        ViewExtensionsKt.setBackgroundRes(btnBottom, R.drawable.border_top_grey);
        btnBottom.setTextColor(ContextCompat.getColor(btnBottom.getContext(), R.color.bg_stroke_color));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btnBack:
                // Back always rebuilds the top-level list with the back button hidden.
                showOptions(model != null ? model.configurableProductLabel : null, model != null ? model.vipConfigurableProductList : null, false);
                break;
            case R.id.btnBottom:
                PfTextView btnBottom = (PfTextView) findCachedViewById(R.id.btnBottom);
                // The branch is chosen by comparing the visible label to the done string, so any
                // other label, such as "next", moves to the sub-attribute list.
                if (getString(R.string.action_done).equals(btnBottom.getText().toString())) {
                    if (selectedOption != null && model != null) {
                        ItemActionListener listener = model.dialogCallback;
                        if (listener != null) {
                            listener.onItemAction(selectedOption, pendingValue);
                        }
                    }
                    dismiss();
                } else {
                    // The heading keeps the top-level label, and the list becomes the chosen
                    // option's subAttributes with back shown.
                    showOptions(model != null ? model.configurableProductLabel : null, selectedOption != null ? selectedOption.subAttributes : null, true);
                }
                break;
        }
    }

    @Override
    public void onOptionSelected(VipConfigurableProduct option) {
        selectedOption = option;
        PfTextView btnBottom = (PfTextView) findCachedViewById(R.id.btnBottom);
        btnBottom.setEnabled(true);
        ViewExtensionsKt.setBackgroundRes(btnBottom, R.drawable.border_color_primary_bg);
        btnBottom.setTextColor(ContextCompat.getColor(btnBottom.getContext(), R.color.colorPrimary_end));

        // Cleared first so a code from an earlier choice does not carry over to an option without
        // sub-attributes.
        pendingValue = "";
        btnBottom.setText(getString(R.string.action_done));
        if (option.subAttributes != null) {
            // pendingValue is only assigned when the code has text, so
            // otherwise it stays empty.
            if (PrimitiveExtensions.isNotNullOrEmpty(option.superAttributeCode)) {
                pendingValue = option.superAttributeCode;
            }
            btnBottom.setText(getString(R.string.action_next));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views die with the view hierarchy, so cached references must go or later lookups would
        // return views from the destroyed layout.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Looks views up once and caches them; null when the fragment has no view
    private View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null result is stored too, but get returns null for it next time, so the lookup is
            // simply retried.
            viewCache.put(id, view);
        }
        return view;
    }
}
