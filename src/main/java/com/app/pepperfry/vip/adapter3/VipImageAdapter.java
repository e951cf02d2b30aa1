/*
 * Shows image thumbnails and draws a border_bg background around any item whose selected flag is
 * set. Items are paired by imageUrl and rebound when VipImage equals reports a change. A tap on a
 * row hands its adapter position to the OnImageClickListener supplied at construction. This
 * adapter does not change selected itself.
 */
package com.app.pepperfry.vip.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.vip.model2.VipImage;

public final class VipImageAdapter extends ListAdapter {
    /**
     * This may be null, because the private no-arg constructor passes null; taps are then ignored.
     */
    private final OnImageClickListener imageListener;

    private VipImageAdapter() {
        this(null);
    }

    public VipImageAdapter(OnImageClickListener imageListener) {
        super(new ImageDiffCallback());
        this.imageListener = imageListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VipImageViewHolder vipImageViewHolder = (VipImageViewHolder) viewHolder;
        VipImage vipImage = (VipImage) getItem(i);
        ViewExtensionsKt.loadImage((ImageView) vipImageViewHolder.itemView.findViewById(R.id.ivFullImage),
                vipImage.imageUrl, false);
        RelativeLayout relativeLayout;
        // Every bind sets the background, either border_bg when selected or 0 (none) otherwise, so
        // a recycled row never keeps an earlier border.
        if (vipImage.selected) {
            relativeLayout = (RelativeLayout) vipImageViewHolder.itemView.findViewById(R.id.rlImageParent);
            ViewExtensionsKt.setBackgroundResource((View) relativeLayout, R.drawable.border_bg);
            // Returning here skips the clearing call below, which is meant only for unselected
            // items.
            return;
        }
        ((RelativeLayout) vipImageViewHolder.itemView.findViewById(R.id.rlImageParent)).setBackgroundResource(0);
    }

    static final class ImageDiffCallback extends DiffUtil.ItemCallback {
        public ImageDiffCallback() {
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            VipImage vipImage = (VipImage) obj;
            VipImage vipImage2 = (VipImage) obj2;
            // Images with equal url strings are the same item, with null matching null.
            return kotlin.jvm.internal.Intrinsics.areEqual((Object) vipImage.imageUrl, (Object) vipImage2.imageUrl);
        }

        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            VipImage vipImage = (VipImage) obj;
            VipImage vipImage2 = (VipImage) obj2;
            return kotlin.jvm.internal.Intrinsics.areEqual(vipImage, vipImage2);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_vip_image, viewGroup, false);
        return new VipImageViewHolder(inflate, this.imageListener);
    }

    public interface OnImageClickListener {
        /**
         * This is called from onClick with the tapped row's adapter position.
         */
        void onItemBound(int position);
    }

    public final class VipImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final OnImageClickListener clickListener;

        public VipImageViewHolder(View view, OnImageClickListener clickListener) {
            super(view);
            this.clickListener = clickListener;
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
            if (viewId == null) {
                return;
            }
            // The callback fires only if the clicked view's id is rlImageParent and the holder
            // still has a position. Because the listener sits on the root view, the root itself
            // must carry that id for taps to register.
            if (viewId.intValue() == R.id.rlImageParent && getAdapterPosition() != -1) {
                OnImageClickListener onImageClickListener = this.clickListener;
                if (onImageClickListener != null) {
                    onImageClickListener.onItemBound(getAdapterPosition());
                }
            }
        }
    }
}
