/*
 * Shows a row of brand logos, one image per BannerImage, and opens a brand's url when its logo is
 * tapped. The adapter keeps the list reference it was given rather than a copy, so changes the
 * caller makes to that list show up once the adapter is notified. Each bind loads the image and
 * attaches a click listener, and onIconClick looks the brand up again by the position captured at
 * that bind.
 */
package com.app.pepperfry.home.main.legacy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.clp2.BannerImage;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class HomeBrandCardAdapter extends RecyclerView.Adapter<HomeBrandCardAdapter.ViewHolder> {

    Context context;
    /**
     * The empty list is overwritten by the constructor, so the adapter always works on the
     * caller's list.
     */
    List<BannerImage> brands = new ArrayList<>();

    public HomeBrandCardAdapter(Context context, List<BannerImage> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_brand_data, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(final ViewHolder holder, final int position) {
        // Load the brand image into the icon
        ImageLoader.loadImage(brands.get(position).image, holder.ivIcon, holder.getAdapterPosition(), 2);
        // Set the click listener for brand logo
        holder.ivIcon.setOnClickListener(v -> onIconClick(position, v));
    }

    /**
     * Gets invoked when the brand logo image is clicked
     * It navigates to the url of the brand, if it has one
     */
    private void onIconClick(int position, View view) {
        String url = brands.get(position).url;
        // Taps on brands whose url fails isNonEmptyString do nothing, and no extras are passed for
        // this navigation.
        if (StringUtils.isNonEmptyString(url)) {
            Navigator.getInstance().navigateWithInfo(url, null, null);
        }
    }

    @Override
    public final int getItemCount() {
        return brands.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by ButterKnife.bind in the constructor from the row's iv_icon view.
         */
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
