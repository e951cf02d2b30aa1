/*
 * Shows a city's studios with an image, location, status, status colour and an optional time line.
 * A tap records a "studio_listing" analytics event with the city and the studio's location. It
 * then navigates to the studio's target URL with the city name in a bundle. The time line is
 * hidden whenever a studio has no time.
 */
package com.app.pepperfry.studio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.studio.screen.StudioItem;

import java.util.List;

public final class StudioListAdapter extends RecyclerView.Adapter<StudioListAdapter.ViewHolder> {

    /**
     * Shared by every row for both the analytics call and the navigation bundle.
     */
    private String city;
    private List<StudioItem> studios;
    private Context context;

    public StudioListAdapter(List<StudioItem> studios, Context context, String city) {
        this.studios = studios;
        this.context = context;
        this.city = city;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.studio_list_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ImageLoader.loadImage(studios.get(position).imageUrl, holder.imgStudio, holder.getAdapterPosition(), 1);
        // An empty or null location or status clears the text, so a recycled holder does not
        // show a previous studio's values.
        if (studios.get(position).location != null && studios.get(position).location.length() > 0) {
            holder.txtLocation.setText(studios.get(position).location);
        } else {
            holder.txtLocation.setText("");
        }
        if (studios.get(position).status != null && studios.get(position).status.length() > 0) {
            holder.txtStatus.setText(studios.get(position).status);
        } else {
            holder.txtStatus.setText("");
        }
        // The colour is set only for a non-empty statusColor. Color.parseColor still throws on a
        // non-empty string it cannot read, such as "#12".
        if (studios.get(position).statusColor != null && StringUtils.isNonEmptyString(studios.get(position).statusColor)) {
            int color = Color.parseColor(studios.get(position).statusColor);
            holder.txtStatus.setTextColor(color);
        }
        // TextUtils.isEmpty is true for both null and "". GONE removes the line from layout, and
        // VISIBLE has to be set again for a recycled row whose line was hidden.
        if (!TextUtils.isEmpty(studios.get(position).time)) {
            holder.txtTime.setVisibility(View.VISIBLE);
            holder.txtTime.setText(studios.get(position).time);
        } else {
            holder.txtTime.setVisibility(View.GONE);
        }

        // The listener captures the bind-time position, and onStudioClick reads the studio at that
        // index when tapped.
        holder.viewStudioItem.setOnClickListener(view -> onStudioClick(position, view));
    }

    private void onStudioClick(int position, View view) {
        // The location is sent as stored, so an empty or null location reaches the tracker
        // unchanged even though the row shows blank text.
        AnalyticsTracker.trackStudioDetail(city, studios.get(position).location, "studio_listing");
        Bundle b = new Bundle();
        b.putString("city_name", city);
        Navigator.getInstance().navigateWithInfo((studios.get(position)).targetUrl,b, null);
    }

    @Override
    public int getItemCount() {
        return studios.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_studio_item)
        View viewStudioItem;

        @BindView(R.id.imgStudio)
        ImageView imgStudio;

        @BindView(R.id.txtLocation)
        TextView txtLocation;

        @BindView(R.id.txtStatus)
        TextView txtStatus;

        @BindView(R.id.txtTime)
        TextView txtTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
