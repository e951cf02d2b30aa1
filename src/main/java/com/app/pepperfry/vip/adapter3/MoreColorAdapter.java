/*
 * Shows alternative-colour thumbnails in a RecyclerView through ListAdapter, which diffs each
 * submitted list against the current one. setColors is the entry point for data. The diff callback
 * pairs items by url and rebinds a pair when the models differ by equals. Each holder sends clicks
 * to the OnColorClickListener given at construction, together with the tapped item, its position
 * and the current item count.
 */
package com.app.pepperfry.vip.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.vip.model2.MoreColorsItemModel;

import java.util.List;

public final class MoreColorAdapter extends ListAdapter {
    /**
     * This may be null, because the private no-arg constructor passes null; clicks are then
     * dropped.
     */
    private final OnColorClickListener colorListener;

    private MoreColorAdapter() {
        this(null);
    }

    public MoreColorAdapter(OnColorClickListener colorListener) {
        super(new ColorDiffCallback());
        this.colorListener = colorListener;
    }

    public final void setColors(List<MoreColorsItemModel> list) {
        // The list passes through CollectionsKt.toMutableList before submission, so the adapter never holds the
        // caller's list object as given.
        submitList(kotlin.collections.CollectionsKt.toMutableList(list));
    }

    /**
     * Two items are the same entry when their url strings are equal, where Intrinsics.areEqual
     * treats null as equal to null. Matched entries are redrawn only when the whole models differ
     * by equals.
     */
    static final class ColorDiffCallback extends DiffUtil.ItemCallback {
        public ColorDiffCallback() {
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            MoreColorsItemModel moreColorsItemModel = (MoreColorsItemModel) obj;
            MoreColorsItemModel moreColorsItemModel2 = (MoreColorsItemModel) obj2;
            return kotlin.jvm.internal.Intrinsics.areEqual((Object) moreColorsItemModel.url, (Object) moreColorsItemModel2.url);
        }

        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            MoreColorsItemModel moreColorsItemModel = (MoreColorsItemModel) obj;
            MoreColorsItemModel moreColorsItemModel2 = (MoreColorsItemModel) obj2;
            return kotlin.jvm.internal.Intrinsics.areEqual(moreColorsItemModel, moreColorsItemModel2);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout params resolve.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_more_color, viewGroup, false);
        return new MoreColorViewHolder(inflate, this.colorListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MoreColorViewHolder moreColorViewHolder = (MoreColorViewHolder) viewHolder;
        MoreColorsItemModel moreColorsItemModel = (MoreColorsItemModel) getItem(i);
        View view = moreColorViewHolder.itemView;
        // Every bind sets the image, adjustViewBounds and an 8dp left padding with zero on the
        // other sides. A recycled holder therefore keeps none of these from its earlier item.
        ViewExtensionsKt.loadImage((ImageView) moreColorViewHolder.itemView.findViewById(R.id.imvMoreColor),
                moreColorsItemModel.image, false);
        ImageView imageView = (ImageView) moreColorViewHolder.itemView.findViewById(R.id.imvMoreColor);
        imageView.setAdjustViewBounds(true);
        ((ImageView) moreColorViewHolder.itemView.findViewById(R.id.imvMoreColor))
                .setPadding((int) view.getResources().getDimension(R.dimen.dp_8), 0, 0, 0);
    }

    /**
     * The receiver gets the tapped model, its adapter position and the adapter's item count at the
     * moment of the click.
     */
    public interface OnColorClickListener {
        void onColorClick(MoreColorsItemModel item, int position, int itemCount);
    }

    public final class MoreColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final OnColorClickListener clickListener;

        public MoreColorViewHolder(View view, OnColorClickListener clickListener) {
            super(view);
            this.clickListener = clickListener;
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // -1 is RecyclerView.NO_POSITION. The holder is then being removed or the list is
            // mid-update, so there is no item to read.
            if (getAdapterPosition() == -1) {
                return;
            }
            MoreColorsItemModel moreColorsItemModel = (MoreColorsItemModel) MoreColorAdapter.this.getItem(getAdapterPosition());
            Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
            if (viewId == null) {
                return;
            }
            // The listener is attached to the holder's root view, so the callback runs only when
            // the clicked view's id is imvMoreColor. Clicks on views with any other id are
            // ignored.
            if (viewId.intValue() == R.id.imvMoreColor) {
                OnColorClickListener onColorClickListener = this.clickListener;
                if (onColorClickListener != null) {
                    onColorClickListener.onColorClick(moreColorsItemModel, getAdapterPosition(),
                            MoreColorAdapter.this.getItemCount());
                }
            }
        }
    }
}
