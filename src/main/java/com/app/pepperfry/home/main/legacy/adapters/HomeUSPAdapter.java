/*
 * Fills each USP row with a caption and an icon taken from the HomeUSPModel at the same position.
 * Rows are inflated from home_usp_item, and their views are found through ButterKnife in the
 * holder's constructor. Bind then sets the text and passes the image to ImageLoader.
 */
package com.app.pepperfry.home.main.legacy.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.home.main.model.HomeUSPModel;

import java.util.ArrayList;

/****
 * Adapter showing the USP items (text and icon) on the home screen
 */

public final class HomeUSPAdapter extends RecyclerView.Adapter<HomeUSPAdapter.ViewHolder> {

    /**
     * Holds the models shown; getItemCount and every bind read from it directly.
     */
    ArrayList<HomeUSPModel> items;

    public HomeUSPAdapter() {

    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_usp_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(final ViewHolder holder, final int position) {

        // The caption and the image both come from the model at the bind position.
        holder.txtUSP.setText(items.get(position).text);
        ImageLoader.loadImage(items.get(position).image, holder.imgUSP, holder.getAdapterPosition(), 2);

    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgUSP)
        ImageView imgUSP;
        @BindView(R.id.txtUSP)
        TextView txtUSP;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up imgUSP and txtUSP in the inflated row; a layout without either view throws
            // here.
            ButterKnife.bind(this, itemView);
        }
    }
}
