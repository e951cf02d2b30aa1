/*
 * Shows a list of image URLs, one image per row, on top of the shared BaseAdapter, which receives
 * the same list as its items. Binding hands the row's item to the holder, but the holder ignores
 * it and loads the URL from this adapter's own imageUrls at its position. For that reason, items
 * and imageUrls have to refer to the same list.
 */
package com.app.pepperfry.studio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;

import java.util.ArrayList;
import java.util.List;

public final class EventDetailImageAdapter extends BaseAdapter {
    Context context;
    /**
     * This initial empty list is replaced by the constructor argument before it is ever read.
     */
    List<String> imageUrls = new ArrayList<>();

    public EventDetailImageAdapter(Context context, List<String> imageUrls) {
        super(imageUrls);
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_image, parent, false));
    }

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds for holders made by createItemViewHolder, since ViewHolder extends
        // ViewHolderUtils.BaseViewHolder.
        ViewHolderUtils.BaseViewHolder baseViewHolder = (ViewHolderUtils.BaseViewHolder) viewHolder;
        baseViewHolder.bind(items.get(position));
    }

    public class ViewHolder extends ViewHolderUtils.BaseViewHolder {
        @BindView(R.id.iv_event_header_image)
        ImageView ivEventHeaderImage;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public final void bind(Object obj) {
            // The URL is read by the holder's current position from imageUrls, not taken from the
            // obj argument.
            ImageLoader.loadImage(imageUrls.get(getPosition()), ivEventHeaderImage, getAdapterPosition(), 2);
        }
    }
}
