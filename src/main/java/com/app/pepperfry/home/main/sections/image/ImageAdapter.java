/*
 * Lays out the images of an image section and routes taps on them. The size code, which is the
 * section's layout name, is fixed per adapter and used twice. When a holder is created it picks
 * the image's width and height in dp. When an entry is tapped, code "11A" opens a custom
 * navigation request titled with the whats_more string instead of calling the interaction. Binding
 * loads the entry's image, falling back to its image path.
 */
package com.app.pepperfry.home.main.sections.image;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.clp2.HorizontalScrollItem;
import com.app.pepperfry.common.navigation.NavigationRequest;
import com.app.pepperfry.home.main.feed.FeedTypes;

import java.util.Collection;
import java.util.List;

public final class ImageAdapter extends ListAdapter {
    final FeedTypes.HomeInteraction interaction;
    /**
     * May be null; null gets the default 50 by 50 dp size and the normal tap path.
     */
    final String sizeCode;

    public final class ImageItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageItemHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // -1 means the holder has no current position, as during removal, so the tap is
            // ignored.
            if (getAdapterPosition() != -1) {
                HorizontalScrollItem horizontalScrollItem = (HorizontalScrollItem) ImageAdapter.this.getItem(getAdapterPosition());
                String code = ImageAdapter.this.sizeCode;
                // The number only narrows the match and equals on the string decides. Any other
                // code, or null, falls through to the interaction.
                if (code != null && code.hashCode() == 48673 && code.equals("11A")) {
                    // The empty Bundle and the "custom" tag travel with the request, and the title
                    // is read from resources at tap time.
                    NavigationRequest.Builder builder = new NavigationRequest.Builder().withExtras(new Bundle()).withTag("custom");
                    View itemView = this.itemView;
                    builder.withTitle(itemView.getContext().getString(R.string.whats_more)).withUrl(horizontalScrollItem.newUrl).build().send();
                    // Returning here keeps the interaction from also receiving this tap.
                    return;
                }
                ImageAdapter.this.interaction.onItemClick(horizontalScrollItem.newUrl, new ClpItem());
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageItemHolder imageItemHolder = (ImageItemHolder) viewHolder;
        HorizontalScrollItem horizontalScrollItem = (HorizontalScrollItem) getItem(position);
        View view = imageItemHolder.itemView;
        // The image field wins when set and imagePath is the fallback; with both null or empty,
        // nothing is loaded.
        if (PrimitiveExtensions.isNotNullOrEmpty(horizontalScrollItem.image)) {
            ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.iv_icon), horizontalScrollItem.image, false);
            return;
        }
        if (PrimitiveExtensions.isNotNullOrEmpty(horizontalScrollItem.imagePath)) {
            ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.iv_icon), horizontalScrollItem.imagePath, false);
        }
    }

    public ImageAdapter(FeedTypes.HomeInteraction homeInteraction, String sizeCode) {
        super(new FeedTypes.HomeDiffCallback());
        this.interaction = homeInteraction;
        this.sizeCode = sizeCode;
    }

    public final void updateItems(List<HorizontalScrollItem> list) {
        // Copying gives ListAdapter a new list instance, so it runs a diff rather than ignoring a
        // list it already holds.
        submitList(kotlin.collections.CollectionsKt.toMutableList((Collection) list));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ImageItemHolder imageItemHolder = new ImageItemHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.item_image));
        // Image size in dp depends on the section's layout code
        int widthDp = 50;
        int heightDp = 50;
        String code = this.sizeCode;
        if (code != null) {
            switch (code.hashCode()) {
                // Each case also tests equals, since distinct strings can share a hash.
                case 48673:
                    if (code.equals("11A")) {
                        heightDp = 86;
                        widthDp = 88;
                    }
                    break;
                case 48674:
                    if (code.equals("11B")) {
                        heightDp = 111;
                        widthDp = 204;
                    }
                    break;
                case 48675:
                    if (code.equals("11C")) {
                        heightDp = 275;
                        widthDp = 275;
                    }
                    break;
                case 48676:
                    if (code.equals("11D")) {
                        heightDp = 86;
                        widthDp = 167;
                    }
                    break;
                case 48679:
                    if (code.equals("11G")) {
                        heightDp = 160;
                        widthDp = 160;
                    }
                    break;
                case 48680:
                    if (code.equals("11H")) {
                        heightDp = 78;
                        widthDp = 80;
                    }
                    break;
                case 48704:
                    if (code.equals("12A")) {
                        heightDp = 92;
                        widthDp = 249;
                    }
                    break;
                default:
                    break;
            }
        }
        ImageView imageView = (ImageView) imageItemHolder.itemView.findViewById(R.id.iv_icon);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        View view = imageItemHolder.itemView;
        Context context = view.getContext();
        // Sizes are set on the holder's own image view once, at creation, and binding never
        // changes them, so all holders of one adapter share one size.
        layoutParams.height = ViewExtensionsKt.dpToPx(heightDp, context);
        ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
        View view2 = imageItemHolder.itemView;
        Context context2 = view2.getContext();
        layoutParams2.width = ViewExtensionsKt.dpToPx(widthDp, context2);
        // Requests a new layout pass so the changed params take effect.
        imageView.requestLayout();
        return imageItemHolder;
    }
}
