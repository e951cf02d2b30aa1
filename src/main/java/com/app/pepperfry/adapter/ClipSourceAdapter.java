/*
 * Adapter delegate for a mixed list of ComparableItem rows that takes every ClipNavigation item
 * and draws it as a heading over a row of links built at bind time. The delegates library asks
 * isForViewType which rows it owns, then calls onCreateViewHolder per new view and
 * onBindViewHolder per row. Each bind clears and rebuilds the links from the item's categories,
 * and each link's tap goes straight to Navigator with that category's url.
 */
package com.app.pepperfry.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.clip.ClipSource;
import com.app.pepperfry.clip.model.ClipNavigation;
import com.app.pepperfry.clip.model.ClipNavigationCategoryModel;
import com.app.pepperfry.clip.model.ComparableItem;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * The navigation row of a listing: its heading and one link per category; a tap opens that
 * category's listing. The listing it sits in is named as the source of the heading when the row
 * has none.
 */
public final class ClipSourceAdapter extends AbsListItemAdapterDelegate<ClipNavigation, ComparableItem, ClipSourceAdapter.NavigationViewHolder> {

    /**
     * May be null; it is only read as the heading fallback in onBindViewHolder.
     */
    private final ClipSource source;

    public ClipSourceAdapter(ClipSource source) {
        this.source = source;
    }

    @Override
    protected boolean isForViewType(@NonNull ComparableItem item, @NonNull List<ComparableItem> items, int position) {
        return item instanceof ClipNavigation;
    }

    @NonNull
    @Override
    protected NavigationViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new NavigationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clip_navigation, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ClipNavigation item, @NonNull NavigationViewHolder holder, @NonNull List<Object> payloads) {
        // The heading falls back in order: the item's own heading, then the source's name, then
        // empty text, so a null source and no heading give a blank heading.
        holder.heading.setText(item.heading != null ? item.heading : source != null ? source.getName() : "");
        // Holders are reused across rows, so the previous row's links must go before new ones are
        // added.
        holder.links.removeAllViews();
        // With no categories the heading still shows and the link row stays empty.
        if (item.categories == null) return;
        for (final ClipNavigationCategoryModel category : item.categories) {
            TextView link = new PfTextView(holder.itemView.getContext());
            link.setText(category.name);
            // selected is an int flag; only the value 1 marks the link selected.
            link.setSelected(category.selected == 1);
            // setPadding takes raw pixels, so this gap does not scale with screen density.
            link.setPadding(16, 8, 16, 8);
            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.getInstance().navigate(category.url, null);
                }
            });
            holder.links.addView(link);
        }
    }

    static final class NavigationViewHolder extends RecyclerView.ViewHolder {
        final TextView heading;
        final LinearLayout links;

        NavigationViewHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.tvNavigationHeading);
            links = itemView.findViewById(R.id.llNavigationLinks);
        }
    }
}
