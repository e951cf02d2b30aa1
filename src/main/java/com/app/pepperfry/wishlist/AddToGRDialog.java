/*
 * Shows a dialog that either lists the user's gift registries in a RecyclerView or, when there are
 * none, shows a header and a button that opens the create-registry screen. The factory fills the
 * fields before the dialog is shown. onViewCreated then reads those fields to configure the lazily
 * built adapter and to pick one of the two layouts. Row taps go from the adapter straight to the
 * OnGRSelectedListener, along with the registered flag. Button taps come back here through
 * onClick. Looked-up views are cached by id, and the cache is emptied when the view is torn down.
 */
package com.app.pepperfry.wishlist;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.view.widgets.PfButton;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.gr.create.CreateRegistryFragment;
import com.app.pepperfry.wishlist.model.WishlistPageModel;
import com.app.pepperfry.wishlist.model.WishlistRegistryEntry;

import java.util.HashMap;
import java.util.List;

public final class AddToGRDialog extends DialogFragment implements View.OnClickListener {
    public static final AddToGRDialogFactory Companion = new AddToGRDialogFactory();
    List<WishlistRegistryEntry> items;
    boolean isNoRegistry;
    OnGRSelectedListener listener;
    /**
     * Kotlin's default lazy is synchronized, so the adapter is built once per dialog instance and
     * survives view recreation, unlike the view cache.
     */
    private final Lazy adapterDelegate = LazyKt.lazy(AdapterInitializer.INSTANCE);
    WishlistPageModel model;
    private HashMap viewCache;

    public static final class AddToGRDialogFactory {
        private AddToGRDialogFactory() {
        }

        /**
         * The fields are set directly on the new instance, and items is the model's own registries
         * list, so the model must be non-null here.
         */
        public static AddToGRDialog newInstance(WishlistPageModel wishlistPageModel, OnGRSelectedListener onGRSelectedListener, boolean isNoRegistry) {
            AddToGRDialog addToGRDialog = new AddToGRDialog();
            addToGRDialog.model = wishlistPageModel;
            addToGRDialog.items = wishlistPageModel.registries;
            addToGRDialog.listener = onGRSelectedListener;
            addToGRDialog.isNoRegistry = isNoRegistry;
            return addToGRDialog;
        }
    }

    public interface OnGRSelectedListener {
        /**
         * isRegistered is the inverse of the dialog's isNoRegistry flag and is fixed when the view
         * is created.
         */
        void onGRSelected(WishlistRegistryEntry wishlistRegistryEntry, boolean isRegistered);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // Feature 1 is the no-title window feature; window features must be requested before
            // content is added, which is why this comes ahead of inflation.
            window.requestFeature(1);
        }
        View inflate = layoutInflater.inflate(R.layout.wishlist_addtogr_dialog, viewGroup, false);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The cached lookup works here because getView already returns the new view while
        // onViewCreated runs.
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rvGRNames);
        recyclerView.setAdapter(getAdapter());
        WishListAddToGRAdapter adapter = getAdapter();
        boolean isRegistered = !this.isNoRegistry;
        OnGRSelectedListener onGRSelectedListener = this.listener;
        adapter.isRegistered = isRegistered;
        adapter.listener = onGRSelectedListener;
        List<WishlistRegistryEntry> list = this.items;
        // With no items, the adapter keeps its default empty list and shows no rows.
        if (list != null) {
            WishListAddToGRAdapter dataAdapter = getAdapter();
            dataAdapter.items = list;
            dataAdapter.notifyDataSetChanged();
        }
        // Only this branch attaches the click listener; in registry-list mode the primary button
        // is hidden and never routed to onClick.
        if (this.isNoRegistry) {
            PfTextView pfTextView = (PfTextView) findCachedViewById(R.id.tvHeader);
            WishlistPageModel wishlistPageModel = this.model;
            // A null model leaves the header empty, since TextView shows a null text as empty.
            pfTextView.setText((CharSequence) (wishlistPageModel != null ? wishlistPageModel.header : null));
            ((PfButton) findCachedViewById(R.id.btnPrimary)).setOnClickListener(this);
            PfButton pfButton = (PfButton) findCachedViewById(R.id.btnPrimary);
            WishlistPageModel wishlistPageModel2 = this.model;
            pfButton.setText((CharSequence) (wishlistPageModel2 != null ? wishlistPageModel2.button : null));
            return;
        }
        PfTextView pfTextView = (PfTextView) findCachedViewById(R.id.tvHeader);
        pfTextView.setText((CharSequence) getString(R.string.select_to_view_gr));
        ViewExtensionsKt.hide((PfButton) findCachedViewById(R.id.btnPrimary));
    }

    @Override
    public final void onClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // Any view other than the primary button, including a null view, only closes the dialog.
        if (viewId == null || viewId.intValue() != R.id.btnPrimary) {
            dismiss();
            return;
        }
        // Dismisses before navigating, then pushes a CreateRegistryFragment built with a null
        // argument through the shared Navigator.
        dismiss();
        Navigator instance = Navigator.getInstance();
        instance.addFragment(CreateRegistryFragment.Companion.newInstance(null), true);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // The cached views belong to the destroyed hierarchy, so the next view starts with
            // fresh lookups.
            hashMap.clear();
        }
    }

    // Looks up views by id once and keeps them until the view is destroyed.
    private View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null entry, whether absent or a lookup that found nothing, triggers a new findViewById
        // on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // Before the view exists or after it is gone, nothing is cached and null is
                // returned.
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    private WishListAddToGRAdapter getAdapter() {
        // The first call runs AdapterInitializer; later calls return the same adapter.
        return (WishListAddToGRAdapter) this.adapterDelegate.getValue();
    }
}
