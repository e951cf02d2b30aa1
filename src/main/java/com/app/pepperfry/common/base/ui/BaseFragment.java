/*
 * Base dialog-capable fragment that ties itself to a host activity and inflates and binds its own
 * layout. onAttach must succeed for hostActivity and navigationHandler to be usable by subclasses.
 */
package com.app.pepperfry.common.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.util.FragmentHost;

public abstract class BaseFragment extends androidx.fragment.app.DialogFragment {
    protected AppCompatActivity hostActivity;
    protected FragmentHost navigationHandler;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast assumes the host is an AppCompatActivity.
            hostActivity = (AppCompatActivity) context;
            if (context instanceof FragmentHost) {
                navigationHandler = (FragmentHost) hostActivity;
            } else {
                // The exception is caught just below and only printed, so a host without
                // FragmentHost leaves navigationHandler null.
                throw new AppException("er103", "Please implement PFNavigationHandler with your Activity");
            }
        } catch (AppException exception) {
            exception.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final int layoutResId = getLayoutResId();
        // A layout id of 0 means no layout of its own, so the superclass decides the view.
        if (layoutResId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(layoutResId, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    protected abstract int getLayoutResId();
}
