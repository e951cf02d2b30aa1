/*
 * Adapter showing one image per item in an item_image row: each item is cast to String and passed
 * to ImageLoader along with the holder's adapter position. Items must be strings, or bind throws
 * ClassCastException.
 */
package com.app.pepperfry.common.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;

public final class ImageAdapter extends BaseAdapter {
    @Override
    protected final void bindItemViewHolder(RecyclerView.ViewHolder recyclerViewViewHolder,
                                            int position) {
        ((ViewHolderUtils.BaseViewHolder)recyclerViewViewHolder).bind(this.items.get(position));
    }

    @Override
    protected final RecyclerView.ViewHolder
    createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image, (ViewGroup)null));
    }

    @Override
    public final long getItemId(int position) {
        return 2131493190L;
    }

    /**
     * ivIcon is filled in by the matching view binding class, so that binding must run before bind
     * is called.
     */
    public static class ImageViewHolder extends ViewHolderUtils.BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @Override
        public final void bind(Object item) {
            // After the load call, the view keeps its aspect ratio and gets a left padding of the
            // dp_8 dimension, read through the application instance.
            ImageLoader.loadImage((String)item, this.ivIcon, this.getAdapterPosition(), 1);
            this.ivIcon.setAdjustViewBounds(true);
            this.ivIcon.setPadding((int)PfApplication.getInstance()
                    .getResources().getDimension(R.dimen.dp_8), 0, 0, 0);
        }

        public ImageViewHolder(View view) {
            super(view);
        }
    }
}
