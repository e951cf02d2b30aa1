/*
 * Shows one slide of a gallery pager: onCreate reads the full gallery list, a slide index and a
 * client name from the arguments GalleryPagerAdapter.getItem fills in, and onViewCreated renders
 * the entry at that index. An entry of type "image" shows only the vipImage view loaded through
 * ImageLoader, while type "text" shows the description as HTML with the client name beneath it
 * over a fixed background. Views are looked up once through _$_findCachedViewById, and the cache
 * is emptied in onDestroyView so each new view hierarchy is searched afresh.
 */
package com.app.pepperfry.omnichannel.vip.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import kotlin.text.StringsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.vip.model.GalleryImageModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;

public final class VipImageFragment extends Fragment {

    /**
     * Maps a boxed view id to the View found for it in the current hierarchy; created lazily on
     * the first lookup.
     */
    private HashMap _$_findViewCache;
    private String clientName;
    private ArrayList<GalleryImageModel> galleryImageList;
    /**
     * Index into galleryImageList; stays 0 when no arguments were set.
     */
    private int position;

    public static final Companion Companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(false);
        Bundle arguments = getArguments();
        // Without arguments the three fields stay null or 0, and onViewCreated then draws nothing.
        if (arguments != null) {
            // These keys must match the ones GalleryPagerAdapter.getItem writes; a mismatched key
            // yields null or 0 rather than an error.
            this.galleryImageList = arguments.getParcelableArrayList("galleryImageList");
            this.position = arguments.getInt("mPosition");
            this.clientName = arguments.getString("clientName");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_oc_vip_image, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ArrayList<GalleryImageModel> arrayList = this.galleryImageList;
        if (arrayList != null) {
            // Throws if position is outside the list; the pager only asks for pages 0 to size-1,
            // so with three entries the positions are 0, 1 and 2.
            GalleryImageModel galleryImageModel = arrayList.get(this.position);
            // Case is ignored and a null type matches neither branch, so "Image" takes this path
            // while an unknown type leaves the layout as inflated.
            if (StringsKt.equals(galleryImageModel.type, "image", true)) {
                ViewExtensionsKt.hide((LinearLayout) _$_findCachedViewById(R.id.llCustomerProject));
                ViewExtensionsKt.hide((ImageView) _$_findCachedViewById(R.id.ivApostropheIcon));
                ViewExtensionsKt.show((SimpleDraweeView) _$_findCachedViewById(R.id.vipImage));
                ImageLoader.loadFrescoImage(galleryImageModel.value, (SimpleDraweeView) _$_findCachedViewById(R.id.vipImage));
                return;
            } else if (StringsKt.equals(galleryImageModel.type, "text", true)) {
                ((FrameLayout) _$_findCachedViewById(R.id.flVipGalleryImage)).setBackgroundResource(R.mipmap.bg_oc_vip_img);
                // Text slides replace the image with a quoted project description: the background
                // is set first, the quote views are shown, and the image view is hidden last.
                ViewExtensionsKt.show((LinearLayout) _$_findCachedViewById(R.id.llCustomerProject));
                ViewExtensionsKt.show((ImageView) _$_findCachedViewById(R.id.ivApostropheIcon));
                PfTextView pfTextView = (PfTextView) _$_findCachedViewById(R.id.tvProjectDescription);
                ViewExtensionsKt.setHtml(pfTextView, galleryImageModel.value);
                PfTextView pfTextView2 = (PfTextView) _$_findCachedViewById(R.id.tvClientName);
                // For a client name of Asha the label reads "- Asha".
                pfTextView2.setText("- " + this.clientName);
                ViewExtensionsKt.hide((SimpleDraweeView) _$_findCachedViewById(R.id.vipImage));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs when the fragment itself is destroyed, which can be long after onDestroyView,
        // because the pager may drop a page's view while keeping its fragment.
        ImageLoader.clearCache();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            // The pager can destroy and recreate this fragment's view; clearing here stops later
            // lookups from returning views of the old, detached hierarchy.
            hashMap.clear();
        }
    }

    // Caches looked-up views by id until the view hierarchy is destroyed.
    private View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            // Before onCreateView has returned, or after the view is gone, there is nothing to
            // search, and null is returned without caching.
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // An id that is not found caches null, which the check above treats as a miss, so it
            // is searched again on the next call.
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
