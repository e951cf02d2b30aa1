/*
 * Subclasses name a layout in getLayoutResId. onCreateView inflates it and lets ButterKnife bind
 * the subclass's annotated views, and onDestroyView releases those bindings. onAttach casts the
 * context to set hostActivity, so a host that is not an AppCompatActivity fails there with a
 * ClassCastException.
 */
package com.app.pepperfry.common.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog fragment that keeps its host as AppCompatActivity, inflates the layout named by
 * getLayoutResId and binds its views; a layout id of 0 means no inflated view.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected AppCompatActivity hostActivity;
    private Unbinder unbinder;

    /**
     * Subclasses overriding this must call super, or hostActivity stays unset.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final int layoutResId = getLayoutResId();
        // Zero skips inflation and binding, leaving unbinder null and DialogFragment's own view,
        // so a subclass can build its dialog another way.
        if (layoutResId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutResId, container, false);
        // The Unbinder is kept to clear the bound view fields when the view is destroyed.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when no layout was inflated, and it is reset afterwards so a repeated
        // onDestroyView does not unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutResId();
}
