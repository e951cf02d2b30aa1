/*
 * Lists VIP tabs by their display text. Tapping a tab always sends a "click" analytics event. When
 * the tab's cmsKey is non-empty, the tap also passes the display text and key to
 * Navigator.openCmsPage. Tabs are diffed by cmsKey and rebound when VipTab equals reports a
 * change.
 */
package com.app.pepperfry.vip.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.vip.model2.VipTab;

public final class TabsAdapter extends ListAdapter {
    public TabsAdapter() {
        super(new TabDiffCallback());
    }

    static final class TabDiffCallback extends DiffUtil.ItemCallback {
        public TabDiffCallback() {
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            VipTab vipTab = (VipTab) obj;
            VipTab vipTab2 = (VipTab) obj2;
            // Tabs match by cmsKey, so two tabs whose keys are both null count as the same item.
            return kotlin.jvm.internal.Intrinsics.areEqual((Object) vipTab.cmsKey, (Object) vipTab2.cmsKey);
        }

        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            VipTab vipTab = (VipTab) obj;
            VipTab vipTab2 = (VipTab) obj2;
            return kotlin.jvm.internal.Intrinsics.areEqual(vipTab, vipTab2);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TabViewHolder tabViewHolder = (TabViewHolder) viewHolder;
        VipTab vipTab = (VipTab) getItem(i);
        PfTextView pfTextView = (PfTextView) tabViewHolder.itemView.findViewById(R.id.tvDisplay);
        pfTextView.setText(vipTab.displayText);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_vip_tabs_layout, viewGroup, false);
        return new TabViewHolder(inflate);
    }

    public final class TabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TabViewHolder(View view) {
            super(view);
            // The whole row is the click target.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // NO_POSITION means the holder is no longer bound to an item, so the tap is dropped.
            if (getAdapterPosition() == -1) {
                return;
            }
            VipTab vipTab = (VipTab) TabsAdapter.this.getItem(getAdapterPosition());
            // The event is sent before the key check, so it is also recorded for tabs that open
            // nothing.
            AnalyticsTracker.sendTrackingEvent("click", "VIP", vipTab.displayText, "VIP");
            // Both a null key and an empty key skip navigation.
            if (ViewExtensionsKt.isNotNullOrEmpty(vipTab.cmsKey)) {
                Navigator.getInstance();
                Navigator.openCmsPage(vipTab.displayText, vipTab.cmsKey);
            }
        }
    }
}
