/*
 * Shows a grid for picking gallery images. The first two positions are fixed tiles: a tinted
 * camera icon and a search icon. Every later position loads its item's image URL through Picasso,
 * scaled to a dp_118 square. Each bound row gets a click listener that reports its position to the
 * PickerListener, if that position still lies within the item list.
 */
package com.app.pepperfry.search.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.home.main.legacy.util.ViewHolderUtils;
import com.app.pepperfry.search.listener.PickerListener;
import com.app.pepperfry.search.model.ImageItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.List;

public final class ImageSearchAdapter extends BaseAdapter {

    private PickerListener listener;

    public static class ImageSelectionViewHolder extends ViewHolderUtils.BaseViewHolder {
        @BindView(R.id.galleryImage)
        ImageView ivIcon;

        public ImageSelectionViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Scales each downloaded bitmap to a dp_118 square without keeping aspect ratio; for
         * example, a 400x300 photo becomes dp_118 pixels on both sides. Filtering is off, so
         * pixels are sampled rather than smoothed.
         */
        private Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                // getDimension converts the dimen to pixels for the device density, truncated here
                // to int.
                int targetWidth = (int) itemView.getResources().getDimension(R.dimen.dp_118);

                Bitmap result;
                result = Bitmap.createScaledBitmap(source, targetWidth, targetWidth, false);
                // Picasso's transformation contract requires recycling the source when a different
                // bitmap is returned, and not when the same object comes back.
                if (result != source) {
                    // Same bitmap is returned if sizes are the same
                    source.recycle();
                }
                return result;
            }

            @Override
            public String key() {
                // Picasso uses this key in its cache key, so results are cached under a constant
                // key that never varies with the size.
                return "transformation" + " desiredWidth";
            }
        };

        @Override
        public void bind(Object object) {
            // The cast happens before the position check, so positions 0 and 1 also need an
            // ImageItem or null in the list.
            ImageItem item = (ImageItem) object;
            View parent = (View) ivIcon.getParent();
            // Holders are recycled across positions, so the tint set for position 0 must be
            // cleared before any other tile is drawn.
            ivIcon.clearColorFilter();
            // Positions 0 and 1 show fixed camera and search icons instead of images
            if (getAdapterPosition() == 0 || getAdapterPosition() == 1) {
                ivIcon.setScaleType(ImageView.ScaleType.CENTER);
                // Fixed tiles are set to dp_118 high, the same edge length the transformation
                // gives loaded images.
                ivIcon.getLayoutParams().height = (int) itemView.getResources().getDimension(R.dimen.dp_118);
                if (getAdapterPosition() == 0) {
                    parent.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                    Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.white_camera_icon);
                    ivIcon.setImageDrawable(drawable);
                    ivIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary_end));
                } else {
                    parent.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                    ivIcon.setImageResource(R.drawable.ic_searchvector);
                }
            } else {
                parent.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageView view = ivIcon;
                String image = item.imageUrl;
                Transformation transformation = this.transformation;
                // A null or empty URL skips the load, so the recycled view keeps whatever drawable
                // it already showed.
                if (StringUtils.isNonEmptyString(image)) {
                    Picasso picasso = Picasso.with(view.getContext());

                    RequestCreator creator = picasso.load(image);
                    // A null transformation makes transform throw IllegalArgumentException.
                    creator.transform(transformation);
                    // With a null callback, load success or failure is not reported back.
                    creator.into(view, null);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // A null parent drops the layout root's layout_ attributes, leaving RecyclerView's default
        // layout params for the row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_search, null);
        RecyclerView.ViewHolder viewHolder = new ImageSelectionViewHolder(v);
        return viewHolder;
    }

    /**
     * The listener is used in onClick without a null check, so a null listener fails on the first
     * click at an in-range position.
     */
    public ImageSearchAdapter(List<ImageItem> items, PickerListener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolderUtils.BaseViewHolder) holder).bind(items.get(position));
        holder.itemView.setOnClickListener(new ImageItemClickListener(position));
    }

    final class ImageItemClickListener implements View.OnClickListener {
        private int position;

        public ImageItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The position was captured at bind time; this check keeps a click from reading past a
            // list that has since shrunk.
            if (position < items.size()) {
                PickerListener listener = ImageSearchAdapter.this.listener;
                Object object = items.get(position);
                // Only the position is passed on, so the listener must look up the item itself.
                listener.onOptionSelected(position);
            }
        }
    }
}
