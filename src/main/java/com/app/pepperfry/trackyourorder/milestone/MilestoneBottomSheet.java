/*
 * Bottom sheet that inflates a list layout and fills its RecyclerView with the parcelable
 * milestone list passed under the "milestoneData" argument key. In onViewCreated it finds the
 * RecyclerView through a per-fragment view cache, attaches the lazily created adapter, and submits
 * a mutable copy of the list when one is present. onDestroyView empties the cache, so lookups
 * after a new view is created search the new view instead of returning stale ones.
 */
package com.app.pepperfry.trackyourorder.milestone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.app.pepperfry.R;
import com.app.pepperfry.milestone.adapter.MilestoneStatusAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class MilestoneBottomSheet extends BottomSheetDialogFragment {

    public static final Companion companion = new Companion((byte) 0);
    /**
     * Maps view ids to views already found. It is created on the first lookup and cleared when the
     * view is destroyed.
     */
    private HashMap viewCache;

    /**
     * Kotlin's default lazy builds the adapter once, on the first getValue, and returns that same
     * instance afterwards. A re-created view therefore reuses it.
     */
    private final Lazy adapterHolder = LazyKt.lazy((Function0) MilestoneAdapterFactory.INSTANCE);

    public MilestoneBottomSheet() {
    }

    // Metadata of the lazily created adapter property
    static final KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MilestoneBottomSheet.class), "rvAdapter", "getRvAdapter()Lcom/app/pepperfry/trackyourorder/milestone/adapter/TyoMilestoneAdapter;"))};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.tyo_substatus_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        List mStatus = arguments != null ? arguments.getParcelableArrayList("milestoneData") : null;
        RecyclerView rvItemMilestone = (RecyclerView) this.getCachedView(R.id.rvItemMilestone);
        Intrinsics.checkExpressionValueIsNotNull(rvItemMilestone, "rvItemMilestone");
        // The adapter is attached even when no data was passed, so the RecyclerView always has an
        // adapter.
        rvItemMilestone.setAdapter((RecyclerView.Adapter) this.getMilestoneAdapter());
        if (mStatus != null) {
            ((RecyclerView) this.getCachedView(R.id.rvItemMilestone)).setHasFixedSize(true);
            MilestoneStatusAdapter adapter = this.getMilestoneAdapter();
            Intrinsics.checkParameterIsNotNull(mStatus, "data");
            // The list is copied into a new mutable list before it is handed to the adapter.
            adapter.submitList(kotlin.collections.CollectionsKt.toMutableList((Collection) mStatus));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    private View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Before onCreateView returns, or after the view is gone, there is nothing to search.
            // In that case null is returned and nothing is cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    private MilestoneStatusAdapter getMilestoneAdapter() {
        return (MilestoneStatusAdapter) this.adapterHolder.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
