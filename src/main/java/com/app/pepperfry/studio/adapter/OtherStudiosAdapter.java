/*
 * Lists other studio locations in a city as text rows. Each tap, wired through the generated
 * binding, records a "studio_detail" analytics event with the city and the tapped location. It
 * then navigates to that studio's target URL with the city name in a bundle. The single cityName
 * is shared by every row.
 */
package com.app.pepperfry.studio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.studio.screen.LocationLink;

import java.util.List;

public final class OtherStudiosAdapter extends RecyclerView.Adapter<OtherStudiosAdapter.ViewHolder> {

    /**
     * Passed unchanged to both the analytics call and the navigation bundle for every row.
     */
    String cityName;
    Context context;

    List<LocationLink> studios;

    public OtherStudiosAdapter(Context context, List<LocationLink> studios, String cityName) {
        this.context = context;
        this.studios = studios;
        this.cityName = cityName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_text_arrow, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Only the label is set here, because the click handling lives in the holder and reads its
        // position when tapped.
        holder.tvOtherStudio.setText((studios.get(position)).location);

    }

    @Override
    public int getItemCount() {
        return studios.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_other_studio)
        TextView tvOtherStudio;

        @BindView(R.id.view_other_studio)
        View viewOtherStudio;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.view_other_studio)
        public void onClickOtherStudio() {
            // The position is read at tap time, and the same index selects the studio for both the
            // tracking call and the target URL below.
            AnalyticsTracker.trackStudioDetail(cityName, studios.get(getPosition()).location, "studio_detail");
            Bundle b = new Bundle();
            b.putString("city_name", cityName);
            Navigator.getInstance().navigateWithInfo((studios.get(getPosition())).targetUrl, b, null);
        }

    }
}
