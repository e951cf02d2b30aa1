package com.app.pepperfry.listing.adapter;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.h;

import com.app.pepperfry.oc.landing.adapter.LandingAdapter.LandingAdapterListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter that routes each listing item to clip, banner or spacer rows.
 */
public final class ListingAdapter extends com.c.a.d_2<Object> {
    public ListingAdapter(LandingAdapterListener landingAdapterListener) {
        super((h.c_2<Object>) new ListingDiffCallback());
        Intrinsics.checkNotNullParameter(landingAdapterListener, "interaction");
        com.c.a.c_2<List<Object>> manager = this.b_4;
        // Clip and banner are added in this order and tried before the fallback; the spacer is set
        // with b, so unmatched items become spacer rows.
        manager.a((com.c.a.b_2) new ClipItemDelegate(landingAdapterListener));
        manager.a((com.c.a.b_2) new BannerItemDelegate(landingAdapterListener));
        manager.b((com.c.a.b_2) new SpaceItemDelegate());
    }

    static final class ListingDiffCallback extends h.c_2<Object> {
        public ListingDiffCallback() {
        }

        @Override
        @SuppressLint({"DiffUtilEquals"})
        public final boolean b(Object obj, Object obj2) {
            Intrinsics.checkNotNullParameter(obj, "oldItem");
            Intrinsics.checkNotNullParameter(obj2, "newItem");
            return obj.hashCode() == obj2.hashCode();
        }

        @Override
        public final boolean a(Object obj, Object obj2) {
            Intrinsics.checkNotNullParameter(obj, "oldItem");
            Intrinsics.checkNotNullParameter(obj2, "newItem");
            // Content sameness uses full equals, so any changed field triggers a rebind.
            return Intrinsics.areEqual(obj, obj2);
        }
    }
}
