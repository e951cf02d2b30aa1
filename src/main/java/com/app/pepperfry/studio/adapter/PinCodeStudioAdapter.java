/*
 * Shows studios found for a pin code, each row with a cover image, name, status in its own colour
 * and a distance. Tapping the direction icon opens the studio's directions target in a maps app
 * through the adapter's context. Tapping the cover image navigates to the studio's target URL with
 * an empty bundle. The studios list is public and is read directly on every bind and count.
 */
package com.app.pepperfry.studio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.studio.screen.StudioItem;

import java.util.List;

public final class PinCodeStudioAdapter extends RecyclerView.Adapter<PinCodeStudioAdapter.ViewHolder> {

    public List<StudioItem> studios;
    private Context context;

    public PinCodeStudioAdapter(Context context, List<StudioItem> studios) {
        this.studios = studios;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_studio, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StudioItem item = studios.get(position);
        ImageLoader.loadImage(item.imageUrl, holder.ivCoverImage, position, 1);
        holder.tvStudioName.setText(item.location);
        holder.tvStatus.setText(item.status);
        // A distance of "2 km", for example, is shown as "• 2 km".
        holder.tvDistance.setText("\u2022 " + item.distance);
        // Color.parseColor throws if statusColor is not a colour string it can read, such as
        // "#RRGGBB" or a known colour name, so each item needs one.
        holder.tvStatus.setTextColor(Color.parseColor(item.statusColor));
        // Both listeners capture the item itself rather than its position, so a tap acts on the
        // studio that was bound into this row.
        holder.ivDirection.setOnClickListener(v -> onDirectionClick(item, v));
        holder.ivCoverImage.setOnClickListener(v -> onStudioClick(item, v));
    }

    private void onDirectionClick(StudioItem item, View v) {
        // Needs item.directions to be non-null; its target is handed to IntentUtils.openInMaps.
        IntentUtils.openInMaps(context, item.directions.target);
    }

    /**
     * Static because it uses neither adapter state nor the clicked view.
     */
    private static void onStudioClick(StudioItem item, View v) {
        Navigator.getInstance().navigateWithInfo(item.targetUrl, new Bundle(), null);
    }

    @Override
    public int getItemCount() {
        return studios.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivCoverImage)
        ImageView ivCoverImage;

        @BindView(R.id.ivDirection)
        ImageView ivDirection;

        @BindView(R.id.tvStudioName)
        PfTextView tvStudioName;

        @BindView(R.id.tvStatus)
        PfTextView tvStatus;

        @BindView(R.id.tvDistance)
        PfTextView tvDistance;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View view) {
            // Navigates to the studio at the holder's current adapter position, with an empty
            // bundle.
            Navigator.getInstance().navigateWithInfo(studios.get(getAdapterPosition()).targetUrl, new Bundle(), null);
        }
    }
}
