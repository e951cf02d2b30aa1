/*
 * Shows a dialog with an optional header, an optional description and up to two buttons, all set
 * from the argument Bundle that Factory.newInstance builds. onViewCreated hides every view first
 * and then shows only those whose argument is present. Button clicks and dismissal go to the
 * public listener field, and the stored mode is handed back on a primary click. View lookups go
 * through a per-view cache that is filled on demand and cleared in onDestroyView.
 */
package com.app.pepperfry.base.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfButton;
import com.app.pepperfry.common.view.widgets.PfTextView;

import java.util.HashMap;

public final class ActionDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Bundle keys written by Factory.newInstance and read back in onViewCreated; both sides must
     * use these same constants.
     */
    private static final String KEY_DATA_MODE = "mode";
    private static final String KEY_DATA_URL = "url";
    private static final String KEY_DATA_DESCRIPTION = "description";
    private static final String KEY_DATA_SECONDARY_TEXT = "secondary_text";
    private static final String KEY_DATA_PRIMARY_TEXT = "primary_text";

    public static final Factory FACTORY = new Factory((byte) 0);

    /**
     * Set by the host after creation and not part of the arguments, so a fragment the system
     * recreates starts with it null; while it is null, clicks and dismissal reach no one.
     */
    public Listener listener;
    /**
     * Copied from the arguments in onViewCreated and passed back to onPrimaryClick; it stays 0
     * when there are no arguments.
     */
    private int mode;
    // Views already looked up by id, cleared when the view is destroyed
    private HashMap<Integer, View> viewCache;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog gets its content view, so it is
        // done here, before the layout is inflated.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.pf_dialog, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Init defaults
        ((PfTextView) findCachedViewById(R.id.tvHeader)).setVisibility(View.GONE);
        ((PfTextView) findCachedViewById(R.id.tvDescription)).setVisibility(View.GONE);
        ((PfButton) findCachedViewById(R.id.btnSecondary)).setVisibility(View.GONE);
        ((PfButton) findCachedViewById(R.id.btnPrimary)).setVisibility(View.GONE);

        // Set thingies
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt gives 0 when the key is absent.
            mode = bundle.getInt(KEY_DATA_MODE);
            // The header text is read from the url key; null keeps the header hidden.
            String header = bundle.getString(KEY_DATA_URL);
            if (header != null) {
                PfTextView tvHeader = (PfTextView) findCachedViewById(R.id.tvHeader);
                tvHeader.setVisibility(View.VISIBLE);
                tvHeader.setText(header);
            }

            String description = bundle.getString(KEY_DATA_DESCRIPTION);
            if (description != null) {
                PfTextView tvDescription = (PfTextView) findCachedViewById(R.id.tvDescription);
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(description);
            }

            // Button labels are string resource ids, and 0 (also getInt's default) means no
            // button; for example, secondaryText 0 with a real primaryText id shows only the
            // primary button.
            int secondaryText = bundle.getInt(KEY_DATA_SECONDARY_TEXT);
            if (secondaryText != 0) {
                PfButton btnSecondary = (PfButton) findCachedViewById(R.id.btnSecondary);
                btnSecondary.setVisibility(View.VISIBLE);
                btnSecondary.setText(getString(secondaryText));
            }

            int primaryText = bundle.getInt(KEY_DATA_PRIMARY_TEXT);
            if (primaryText != 0) {
                PfButton btnPrimary = (PfButton) findCachedViewById(R.id.btnPrimary);
                btnPrimary.setVisibility(View.VISIBLE);
                btnPrimary.setText(getString(primaryText));
            }
        }

        // Control listeners
        ((PfButton) findCachedViewById(R.id.btnPrimary)).setOnClickListener(this);
        ((PfButton) findCachedViewById(R.id.btnSecondary)).setOnClickListener(this);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Runs after the framework's own dismiss handling, whatever closed the dialog, so
        // onDismissed also follows a button that dismissed it.
        super.onDismiss(dialog);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == null) {
            return;
        }
        // Neither branch dismisses the dialog; the listener decides, for example through
        // Listener.Defaults. Only the primary click receives the mode.
        int id = view.getId();
        Listener listener = this.listener;
        if (id == R.id.btnPrimary) {
            if (listener != null) {
                listener.onPrimaryClick(mode, this);
            }
        } else if (id == R.id.btnSecondary) {
            if (listener != null) {
                listener.onSecondaryClick(this);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops views of the destroyed hierarchy, so the next view creation
        // looks them up again.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Creates the map lazily, then returns the cached view or finds it under the fragment root and
     * stores it. Before the view exists or after it is destroyed, getView is null and null is
     * returned without caching.
     */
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
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Callbacks from the dialog; implementations choose whether a click should dismiss it.
     */
    public interface Listener {
        void onPrimaryClick(int mode, ActionDialogFragment dialog);

        void onSecondaryClick(ActionDialogFragment dialog);

        void onDismissed();

        /**
         * Static helpers an implementation can delegate to; both just dismiss the dialog.
         */
        final class Defaults {
            public static void onPrimaryClick(ActionDialogFragment dialog) {
                dialog.dismiss();
            }

            public static void onSecondaryClick(ActionDialogFragment dialog) {
                dialog.dismiss();
            }
        }
    }

    public static final class Factory {

        private Factory() {}

        public Factory(byte marker) {
            this();
        }

        /**
         * Each set bit of {@code defaults} replaces the matching argument, in order, with its default.
         */
        public static ActionDialogFragment newInstanceWithDefaults(int mode, String url, String description,
                                                                   int secondaryText, int primaryText, int defaults) {
            // Each flag is tested separately; for example defaults 0x18 zeroes both text ids, so
            // the dialog shows no buttons, while defaults 0 passes every argument through
            // unchanged.
            return newInstance((defaults & 1) != 0 ? 123 : mode, (defaults & 2) != 0 ? null : url,
                    (defaults & 4) != 0 ? null : description, (defaults & 8) != 0 ? 0 : secondaryText,
                    (defaults & 0x10) != 0 ? 0 : primaryText);
        }

        /**
         * @param mode Arbitrary mode stored (used by callback listener)
         * @param url Optional content to display as header
         * @param description Optional content to display after header
         * @param secondaryText Secondary action text id
         * @param primaryText Primary action text id
         */
        public static ActionDialogFragment newInstance(int mode, String url, String description, int secondaryText, int primaryText) {
            // Values go in through setArguments, so they are kept if the system recreates the
            // fragment; null url or description are stored as null and leave their views hidden.
            ActionDialogFragment fragment = new ActionDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putInt(KEY_DATA_MODE, mode);
            arguments.putString(KEY_DATA_URL, url);
            arguments.putString(KEY_DATA_DESCRIPTION, description);
            arguments.putInt(KEY_DATA_SECONDARY_TEXT, secondaryText);
            arguments.putInt(KEY_DATA_PRIMARY_TEXT, primaryText);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
