/*
 * Shows a promotional dialog for users without a gift registry: a header, a sub-header, a primary
 * button, three illustrated steps and a FAQ footer, all read from the WishlistPageModel in model.
 * onViewCreated fills every view once, guarding each read against a null model or footer, and then
 * wires the button and the FAQ link to onClick. The button dismisses the dialog and opens the
 * create-registry screen. The link dismisses it and opens the footer URL in a web view. Any other
 * click just dismisses. Views are looked up through a per-id cache that is cleared when the view
 * is destroyed.
 */
package com.app.pepperfry.wishlist;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.gr.create.CreateRegistryFragment;
import com.app.pepperfry.giftregistry.landing.models.StepsModel.StepsItemModel;
import com.app.pepperfry.wishlist.model.WishlistPageModel;

import java.util.HashMap;
import java.util.List;

public final class NoRegCGRDialog extends DialogFragment implements View.OnClickListener {
    public static final NoRegCGRDialogFactory Companion = new NoRegCGRDialogFactory();
    WishlistPageModel model;
    private HashMap viewCache;

    public static final class NoRegCGRDialogFactory {
        private NoRegCGRDialogFactory() {
        }

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // Requests the no-title window feature (constant 1) before inflating, because window
            // features must be set before content is added.
            window.requestFeature(1);
        }
        View inflate = layoutInflater.inflate(R.layout.wishlist_noreg_cgr_dialog, viewGroup, false);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Every field re-reads this.model and null-checks it separately, so each line can be moved
        // or removed without affecting the others.
        PfTextView pfTextView = (PfTextView) findCachedViewById(R.id.tvHeader);
        WishlistPageModel wishlistPageModel = this.model;
        pfTextView.setText((CharSequence) String.valueOf(wishlistPageModel != null ? wishlistPageModel.header : null));
        pfTextView = (PfTextView) findCachedViewById(R.id.tvSubHeader);
        wishlistPageModel = this.model;
        pfTextView.setText((CharSequence) String.valueOf(wishlistPageModel != null ? wishlistPageModel.subHeader : null));
        pfTextView = (PfTextView) findCachedViewById(R.id.btnCGRPrimary);
        wishlistPageModel = this.model;
        pfTextView.setText((CharSequence) String.valueOf(wishlistPageModel != null ? wishlistPageModel.button : null));
        pfTextView = (PfTextView) findCachedViewById(R.id.tvFooterFAQLabel);
        wishlistPageModel = this.model;
        WishlistPageModel.Footer footer;
        // The footer label and link text need both model and footer to be non-null; if either is
        // missing, the value becomes null before conversion.
        pfTextView.setText((CharSequence) String.valueOf((wishlistPageModel == null || (footer = wishlistPageModel.footer) == null) ? null : footer.label));
        pfTextView = (PfTextView) findCachedViewById(R.id.tvFooterFAQLink);
        wishlistPageModel = this.model;
        pfTextView.setText((CharSequence) String.valueOf((wishlistPageModel == null || (footer = wishlistPageModel.footer) == null) ? null : footer.text));
        // Steps map by position: content entries 0, 1 and 2 feed steps one, two and three. A null
        // content list gives a null image and text, but a non-null list must hold at least three
        // entries, because get is called without a size check.
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedViewById(R.id.ivStepOne);
        wishlistPageModel = this.model;
        List<StepsItemModel> list = wishlistPageModel != null ? wishlistPageModel.content : null;
        StepsItemModel stepsItemModel;
        if (list != null) {
            stepsItemModel = list.get(0);
        } else {
            stepsItemModel = null;
        }
        ViewExtensionsKt.loadImage(appCompatImageView, stepsItemModel != null ? stepsItemModel.image : null, false);
        pfTextView = (PfTextView) findCachedViewById(R.id.tvStepOne);
        TextView textView = (TextView) pfTextView;
        wishlistPageModel = this.model;
        list = wishlistPageModel != null ? wishlistPageModel.content : null;
        if (list != null) {
            stepsItemModel = list.get(0);
        } else {
            stepsItemModel = null;
        }
        // Step text goes through setHtml, so it may carry markup, whereas the header, sub-header
        // and footer fields are set as plain text.
        ViewExtensionsKt.setHtml(textView, stepsItemModel != null ? stepsItemModel.text : null);
        appCompatImageView = (AppCompatImageView) findCachedViewById(R.id.ivStepTwo);
        wishlistPageModel = this.model;
        list = wishlistPageModel != null ? wishlistPageModel.content : null;
        if (list != null) {
            stepsItemModel = list.get(1);
        } else {
            stepsItemModel = null;
        }
        ViewExtensionsKt.loadImage(appCompatImageView, stepsItemModel != null ? stepsItemModel.image : null, false);
        pfTextView = (PfTextView) findCachedViewById(R.id.tvStepTwo);
        textView = (TextView) pfTextView;
        wishlistPageModel = this.model;
        list = wishlistPageModel != null ? wishlistPageModel.content : null;
        if (list != null) {
            stepsItemModel = list.get(1);
        } else {
            stepsItemModel = null;
        }
        ViewExtensionsKt.setHtml(textView, stepsItemModel != null ? stepsItemModel.text : null);
        appCompatImageView = (AppCompatImageView) findCachedViewById(R.id.ivStepThree);
        wishlistPageModel = this.model;
        list = wishlistPageModel != null ? wishlistPageModel.content : null;
        if (list != null) {
            stepsItemModel = list.get(2);
        } else {
            stepsItemModel = null;
        }
        ViewExtensionsKt.loadImage(appCompatImageView, stepsItemModel != null ? stepsItemModel.image : null, false);
        pfTextView = (PfTextView) findCachedViewById(R.id.tvStepThree);
        textView = (TextView) pfTextView;
        wishlistPageModel = this.model;
        list = wishlistPageModel != null ? wishlistPageModel.content : null;
        if (list != null) {
            stepsItemModel = list.get(2);
        } else {
            stepsItemModel = null;
        }
        ViewExtensionsKt.setHtml(textView, stepsItemModel != null ? stepsItemModel.text : null);
        appCompatImageView = (AppCompatImageView) findCachedViewById(R.id.acivNoRegCGRDialogBg);
        wishlistPageModel = this.model;
        // The background image comes from bgImage, independently of the content list.
        ViewExtensionsKt.loadImage(appCompatImageView, wishlistPageModel != null ? wishlistPageModel.bgImage : null, false);
        pfTextView = (PfTextView) findCachedViewById(R.id.btnCGRPrimary);
        // One listener serves both clickable views, and onClick tells them apart by id.
        View.OnClickListener onClickListener = this;
        pfTextView.setOnClickListener(onClickListener);
        ((PfTextView) findCachedViewById(R.id.tvFooterFAQLink)).setOnClickListener(onClickListener);
    }

    @Override
    public final void onClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // Clicks are routed by id: the primary button first, then the FAQ link; everything else,
        // including a null view, falls through to a plain dismiss.
        if (viewId == null || viewId.intValue() != R.id.btnCGRPrimary) {
            if (viewId == null || viewId.intValue() != R.id.tvFooterFAQLink) {
                dismiss();
                return;
            }
            dismiss();
            // The instance returned here is discarded; openWebView is called statically with the
            // FAQ title and the footer URL, which is null when model or footer is missing.
            Navigator.getInstance();
            String title = getString(R.string.faq_label);
            WishlistPageModel wishlistPageModel = this.model;
            WishlistPageModel.Footer footer;
            Navigator.openWebView(title, (wishlistPageModel == null || (footer = wishlistPageModel.footer) == null) ? null : footer.url);
            return;
        }
        // Dismisses before navigating, then pushes a CreateRegistryFragment built with a null
        // argument.
        dismiss();
        Navigator instance = Navigator.getInstance();
        instance.addFragment(CreateRegistryFragment.Companion.newInstance(null), true);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Cached views belong to the destroyed hierarchy, so clearing the cache forces fresh
            // lookups for the next view.
            hashMap.clear();
        }
    }

    // Looks up views by id once and keeps them until the view is destroyed.
    private View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Both absent entries and cached null results trigger a new lookup.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // When there is no view yet, or no longer one, nothing is cached and null is
                // returned.
                return null;
            }
            view2 = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view2);
            view = view2;
        }
        return view;
    }
}
