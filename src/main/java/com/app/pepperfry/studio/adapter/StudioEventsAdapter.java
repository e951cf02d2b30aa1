/*
 * Lists studio events with a thumbnail, name, location, date and time. A tap pushes a CleverTap
 * "Event" with the event's name and date plus the adapter's city and source. It then opens an RSVP
 * fragment for that event and reports the tapped position to the optional progress callback.
 * Events start as an empty list, so the three-argument constructor gives an adapter with no rows
 * until the public events field is replaced.
 */
package com.app.pepperfry.studio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.analytics.EventTracker;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.forms.eventrsvp.EventRsvpFragment;
import com.app.pepperfry.ocmodel.EventItemModel;
import com.app.pepperfry.studio.callbacks.ProgressCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StudioEventsAdapter extends RecyclerView.Adapter<StudioEventsAdapter.ViewHolder> {

    /**
     * Public and replaceable; a new list shows only after the adapter is notified of the change.
     */
    public List<EventItemModel> events = new ArrayList<>();
    private String city;
    private String source;
    private Context context;
    private ProgressCallback listener;


    /**
     * Leaves listener null, so taps on rows from this adapter send no progress update.
     */
    public StudioEventsAdapter(Context context, String city, String source) {
        this.context = context;
        this.city = city;
        this.source = source;
    }

    public StudioEventsAdapter(Context context, List<EventItemModel> events, String city, String source,ProgressCallback listener) {
        this.context = context;
        this.events = events;
        this.city = city;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_studio_event, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageLoader.loadImage(events.get(position).thumbImageUrl, holder.ivEventIcon, holder.getAdapterPosition(), 1);
        holder.tvEventName.setText(events.get(position).name);
        holder.tvEventAddress.setText(events.get(position).location);
        holder.tvEventDay.setText(events.get(position).date);
        holder.tvEventTime.setText(events.get(position).time);
        // The listener captures the bind-time position, and onEventClick reads the event at that
        // index.
        holder.viewEvents.setOnClickListener(v -> onEventClick(position, v));
    }

    private void onEventClick(int position, View v) {
        String eventName = events.get(position).name;
        String cityName = city;
        String sourceName = source;
        String date = events.get(position).date;

        Map<String, Object> eventMap = new HashMap<>(EventTracker.toParamMap(new String[]{
                "Event name", eventName,
                "City", cityName,
                "Source", sourceName,
                "Date", date
        }));
        PfApplication.getInstance().getCleverTap().pushEvent("Event", eventMap);

        // Navigation comes first, so the callback below runs only after addFragment returns.
        Navigator.getInstance().addFragment(EventRsvpFragment.newInstance(events.get(position)), true);
        // Unlike the city list, the callback receives the tapped row index here, for example 2 for
        // the third event.
        if (listener!=null)
            listener.updateProgress(position);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * Static, so the holder keeps no reference to the adapter and only holds views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_event_name)
        TextView tvEventName;

        @BindView(R.id.iv_event_icon)
        ImageView ivEventIcon;

        @BindView(R.id.tv_event_address)
        TextView tvEventAddress;

        @BindView(R.id.tv_event_day)
        TextView tvEventDay;

        @BindView(R.id.tv_event_time)
        TextView tvEventTime;

        @BindView(R.id.view_events)
        View viewEvents;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
