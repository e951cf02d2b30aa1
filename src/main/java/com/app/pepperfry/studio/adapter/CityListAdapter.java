/*
 * Shows a list of cities, each row with a name and an image, and highlights the city whose id
 * matches the saved "city_id" preference. A tap first reports progress -1 to the optional callback
 * and then sends an analytics event chosen by the source string. It then saves the tapped city's
 * id as the new "city_id" and navigates to the city's target URL with the city name in a bundle.
 * The compact flag only changes the margins given to each inflated row.
 */
package com.app.pepperfry.studio.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.bookfreeconsultation.data.remote.model.City;
import com.app.pepperfry.common.analytics.EventTracker;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.studio.callbacks.ProgressCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> {

    /**
     * Chooses the tracking on tap: "Rentals" sends a named event, any other non-empty value is
     * sent as "Source" in a CleverTap event, and null or empty sends nothing.
     */
    private String source;
    private String sourcePosition;
    private List<City> cities;
    private boolean compact;
    private ProgressCallback listener;

    /**
     * The list is stored, not copied, so the item count and rows follow whatever the caller later
     * does to that list once the adapter is notified.
     */
    public CityListAdapter(List<City> cities, boolean compact, String source, String sourcePosition, ProgressCallback listener) {
        this.cities = cities;
        this.compact = compact;
        this.source = source;
        this.sourcePosition = sourcePosition;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_city_list, parent, false);

        // set the view's size, margins and layout parameters
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels. Compact rows get 8 on the right only, while other rows get 4 on
        // the right and 4 at the bottom.
        if (compact) {
            params.setMargins(0, 0, 8, 0);
            v.setLayoutParams(params);
        } else {
            params.setMargins(0, 0, 4, 4);
            v.setLayoutParams(params);
        }


        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txtCity.setText((cities.get(position)).name);
        // The row whose id equals the saved "city_id" gets the highlight colour. Other rows get the
        // layout's original background back, so a recycled holder does not keep the highlight.
        if (PrefUtils.getInt("city_id") == (cities.get(position)).id) {
            holder.llCityItem.setBackgroundColor(holder.llCityItem.getContext().getResources().getColor(R.color.color_fff5d4));
        } else {
            holder.llCityItem.setBackground(holder.defaultBackground == null ? null : holder.defaultBackground.newDrawable());
        }
        ImageLoader.loadImage((cities.get(position)).imageUrl, holder.imgCity, holder.getAdapterPosition(), 1);
        // The listener captures the position this bind ran with, and onCityClick reads the city at
        // that index when the row is tapped.
        holder.llCityItem.setOnClickListener(view -> onCityClick(position, view));
    }

    private void onCityClick(int position, View view) {
        // The callback receives -1 rather than a row index.
        if (listener != null)
        listener.updateProgress(-1);
        // A null or empty source skips both analytics branches, but the preference update and
        // navigation below still run.
        if (StringUtils.isNonEmptyString(source)) {
            if ("Rentals".equals(source)) {
                EventTracker.trackNamedEvent("Rental city", "City name", (cities.get(position)).name);
            }else {
                String cityName = (cities.get(position)).name;
                Map<String, Object> eventMap = new HashMap<>(EventTracker.toParamMap(new String[]{
                        "City name", cityName,
                        "Source", source,
                        "Source Position", sourcePosition}));
                PfApplication.getInstance().getCleverTap().pushEvent("City", eventMap);
            }
        }

        // The new id is saved before navigating, so the next bind of any row compares against this
        // city and moves the highlight to it.
        PrefUtils.putInt("city_id", (cities.get(position)).id);
        Bundle b = new Bundle();
        b.putString("city_name", (cities.get(position)).name);
        Navigator.getInstance().navigateWithInfo((cities.get(position)).targetUrl, b, null);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgCity)
        ImageView imgCity;
        @BindView(R.id.txtCity)
        TextView txtCity;
        @BindView(R.id.llCityItem)
        View llCityItem;
        /**
         * Holds the row background as inflated, kept as a ConstantState so each non-highlighted
         * bind gets a fresh Drawable instead of sharing one. It is null when the layout sets no
         * background, in which case binding clears the background.
         */
        Drawable.ConstantState defaultBackground;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Captured in the constructor, before any bind has had the chance to replace the
            // background with the highlight colour.
            Drawable bg = llCityItem.getBackground();
            defaultBackground = bg == null ? null : bg.getConstantState();
        }

    }
}
