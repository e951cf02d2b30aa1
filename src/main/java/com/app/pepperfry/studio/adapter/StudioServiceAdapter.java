/*
 * Shows studio services as accordion rows in which at most one row, the one at expandedPosition,
 * shows its description and an up arrow. Each bind writes the item's image, two titles and
 * position into the holder. A tap reads the down arrow's visibility to choose between two actions.
 * Expanding also pushes a "Services" CleverTap event with the service name and the adapter's
 * source. Collapsing just resets the index. Either way the whole list is rebound, so any
 * previously expanded row closes.
 */
package com.app.pepperfry.studio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.analytics.EventTracker;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.studio.screen.ServiceItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class StudioServiceAdapter extends RecyclerView.Adapter<StudioServiceAdapter.ViewHolder> {
    public List<ServiceItem> services = new ArrayList<>();
    /**
     * A value of -1 means no row is expanded; only one index is stored, so expanding a row
     * implicitly collapses the one that was open.
     */
    int expandedPosition = -1;
    /**
     * Sent as the "Source" value of each "Services" event.
     */
    String source;
    private Context context;

    public StudioServiceAdapter(Context context, List<ServiceItem> services, String source) {
        this.context = context;
        this.services = services;
        this.source = source;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_studio_services, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageLoader.loadImage(services.get(position).imageUrl, holder.ivServiceIcon, holder.getAdapterPosition(), 1);
        holder. tvTitle1.setText(services.get(position).title1);
        holder. tvTitle2.setText(services.get(position).title2);
        holder. tvDescription.setText(services.get(position).description);
        // The holder keeps the bound position so its click handler reads the same item; it is
        // reset on every bind because holders are recycled.
        holder.position = position;
        // Both branches set all three visibilities because a recycled holder may still show
        // another row's state; with expandedPosition 2, only row 2 shows the up arrow and
        // description.
        if(expandedPosition == position) {
            holder.ivArrowDown.setVisibility(View.GONE);
            holder.ivArrowUp.setVisibility(View.VISIBLE);
            holder.tvDescription.setVisibility(View.VISIBLE);
        } else {
            holder.ivArrowDown.setVisibility(View.VISIBLE);
            holder.ivArrowUp.setVisibility(View.GONE);
            holder.tvDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Non-static so the click handler can read services, source and expandedPosition of the
     * enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_service_icon)
        ImageView ivServiceIcon;
        @BindView(R.id.iv_arrow_down)
        ImageView ivArrowDown;
        @BindView(R.id.iv_arrow_up)
        ImageView ivArrowUp;
        @BindView(R.id.tv_service_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_service_title2)
        TextView tvTitle2;
        @BindView(R.id.tv_service_description)
        TextView tvDescription;
        @BindView(R.id.llLayoutComplete)
        View llCompleteLayout;

        int position;
        StudioServiceAdapter adapter;
        public ViewHolder(View view, StudioServiceAdapter adapter) {
            super(view);
            // Fills the annotated fields; none of them may be used before this call.
            ButterKnife.bind(ViewHolder.this, view);
            this.adapter = adapter;
        }

        // Expands the tapped row and logs the service event; tapping an expanded row collapses it.
        @OnClick(R.id.llLayoutComplete)
        public void onClickLayout() {
            // The down arrow's visibility acts as the expanded flag: visible means this row is
            // collapsed, so the tap expands it.
            if (ivArrowDown.getVisibility() == View.VISIBLE) {
                // Titles "Modular" and "Kitchens" give the name "Modular Kitchens".
                String serviceType = services.get(position).title1 + " " + services.get(position).title2;
                String source = StudioServiceAdapter.this.source;
                // The array lists keys and values in pairs: "Service name" with the joined titles,
                // then "Source" with the adapter's source.
                HashMap params = new HashMap<>(EventTracker.toParamMap(new String[]{"Service name", serviceType, "Source", source}));
                PfApplication.getInstance();
                PfApplication.getCleverTap().pushEvent("Services", params);
                expandedPosition = position;
                // A full refresh rather than a single-item change, so the previously expanded row
                // is rebound collapsed.
                adapter.notifyDataSetChanged();
            }
            else {
                // Collapsing logs no event.
                expandedPosition = -1;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
