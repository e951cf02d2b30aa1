/*
 * Shows one landing section's row of clip cards. ClipItemAdapter is a ListAdapter that diffs lists
 * of ClipItem, inflates layout_oc_types_clip for each card and binds it according to the item's
 * type string. Binding first fills the image and heading. For a non-null type it then makes the
 * sub-heading, price and testimonial views visible and hides the ones that type does not use. Card
 * clicks go through ClipItemHolder, which looks the item up by adapter position and hands it to
 * the shared LandingAdapterListener.
 */
package com.app.pepperfry.ocTypes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.defaults.PlaceholderDefaults;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.oc.landing.adapter.LandingAdapter;
import com.app.pepperfry.clip.model.ClipItem;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ClipItemAdapter extends ListAdapter {

    /**
     * Listener given by the owner; each card click is reported to it with the position and the
     * item.
     */
    final LandingAdapter.LandingAdapterListener interaction;

    /**
     * Layout params sized to the default card width, with height -2 (wrap content); each holder's
     * constructor sets its margins to 8 on every side.
     */
    final LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
            PlaceholderDefaults.cardWidth, -2);

    /**
     * Tells ListAdapter how to diff two ClipItem lists: an item's identity is its imageUrl, and
     * its shown content is judged only by heading. For example, an old and a new item with the
     * same imageUrl but a different heading count as the same item changed, so that card is
     * rebound in place.
     */
    static final class ClipItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ClipItem oldClip = (ClipItem) oldItem;
            ClipItem newClip = (ClipItem) newItem;

            // Intrinsics.areEqual is null-aware, so two items whose imageUrl is null count as the
            // same item.
            return Intrinsics.areEqual(oldClip.imageUrl, newClip.imageUrl);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            ClipItem oldClip = (ClipItem) oldItem;
            ClipItem newClip = (ClipItem) newItem;

            return Intrinsics.areEqual(oldClip.heading, newClip.heading);
        }

        public ClipItemDiffCallback() {}
    }

    /**
     * The diff callback is handed to ListAdapter, which uses it each time a new list is submitted.
     */
    public ClipItemAdapter(LandingAdapter.LandingAdapterListener interaction) {
        super(new ClipItemDiffCallback());

        this.interaction = interaction;
    }

    /**
     * Binds one card; every view is looked up by id on each bind, and visibilities are set again
     * so a recycled card does not keep what the item it showed before left behind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClipItem item = (ClipItem) getItem(position);

        View itemView = holder.itemView;
        LinearLayout llOCTypeClipItem = itemView.findViewById(R.id.llOCTypeClipItem);
        // Card width is 80% of the default card width, truncated to int; for example a cardWidth
        // of 500 gives 400.
        llOCTypeClipItem.getLayoutParams().width = (int)(PlaceholderDefaults.cardWidth * 0.8D);

        FrameLayout localObject = itemView.findViewById(R.id.flClipItemImageContainer);
        ViewGroup.LayoutParams paramsLayout = localObject.getLayoutParams();

        Context context = itemView.getContext();
        // The image container is fixed at 144 dp, converted to pixels with the view's context.
        paramsLayout.height = ViewExtensionsKt.dpToPx(144, context);

        // With no image url the image is cleared so a recycled view shows no earlier image.
        ImageView ivClipItemImg = itemView.findViewById(R.id.ivClipItemImg);
        if(ViewExtensionsKt.isNotNullOrEmpty(item.imageUrl)) {
            ViewExtensionsKt.loadImage(ivClipItemImg, item.imageUrl, false);
        } else {
            ivClipItemImg.setImageDrawable(null);
        }
        PfTextView tvHeading = itemView.findViewById(R.id.tvHeading);
        tvHeading.setText(item.heading);

        String type = item.type;
        // Without a type the card shows only image and heading; the sub-heading, price and
        // testimonial views are not touched.
        if(type == null) {
            return;
        }

        // All four optional sections are made visible before the switch, which then hides the ones
        // its type does not use; a type matching no case keeps all four visible with no further
        // text set.
        itemView.findViewById(R.id.tvSubHeading).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.llProductPrices).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.tvRetailPrice).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.llClientTestimonial).setVisibility(View.VISIBLE);

        switch(type) {
            // Room design: sub-heading and special price are shown as given, while the retail
            // price and the testimonial are hidden.
            case "room_design": {
                PfTextView tvSubHeading = itemView.findViewById(R.id.tvSubHeading);
                tvSubHeading.setText(item.subHeading);
                PfTextView tvSpecialPrice = itemView.findViewById(R.id.tvSpecialPrice);
                tvSpecialPrice.setText(item.specialPrice);
                ViewExtensionsKt.hide(itemView.findViewById(R.id.tvRetailPrice));
                ViewExtensionsKt.hide(itemView.findViewById(R.id.llClientTestimonial));
                break;
            }
            // Testimonial: sub-heading and prices are hidden, and the client's photo, name and
            // location are shown.
            case "client_testimonial": {
                ViewExtensionsKt.hide(itemView.findViewById(R.id.tvSubHeading));
                ViewExtensionsKt.hide(itemView.findViewById(R.id.llProductPrices));
                CircleImageView ivClientProfile = itemView.findViewById(R.id.ivClientProfile);
                ViewExtensionsKt.loadImage(ivClientProfile, item.profileImageUrl, false);
                PfTextView tvClientName = itemView.findViewById(R.id.tvClientName);
                tvClientName.setText(item.clientName);
                PfTextView tvClientLocation = itemView.findViewById(R.id.tvClientLocation);
                tvClientLocation.setText(item.clientLocation);
                break;
            }
            // Modular furniture: prices get the rupee prefix, and the sub-heading text colour is
            // set to the primary text colour.
            case "modular_furniture": {
                ViewExtensionsKt.hide(itemView.findViewById(R.id.llClientTestimonial));
                PfTextView tvSubHeading = itemView.findViewById(R.id.tvSubHeading);
                tvSubHeading.setText(item.subHeading);
                tvSubHeading = itemView.findViewById(R.id.tvSubHeading);
                int colorInt = androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.text_color_primary);
                tvSubHeading.setTextColor(colorInt);
                // Case-sensitive match on "0"; a null discountedPrice does not match and goes to
                // the else branch, where the special price text becomes null. For example,
                // discountedPrice "0" and retailPrice "1200" show the prefixed 1200 as the special
                // price, with the retail view hidden.
                if(StringsKt.equals(item.discountedPrice, "0", false)) {
                    // No discounted price: the retail price is shown as the only price
                    PfTextView tvSpecialPrice = itemView.findViewById(R.id.tvSpecialPrice);
                    String retailPrice = item.retailPrice;
                    tvSpecialPrice.setText(retailPrice != null ? PrimitiveExtensions.addRupeePrefix(retailPrice) : null);
                    ViewExtensionsKt.hide(itemView.findViewById(R.id.tvRetailPrice));
                } else {
                    // Discounted price goes in the special-price view and the retail price beside
                    // it; either one being null leaves that text null.
                    PfTextView tvSpecialPrice = itemView.findViewById(R.id.tvSpecialPrice);
                    String discountedPrice = item.discountedPrice;
                    tvSpecialPrice.setText(discountedPrice != null ? PrimitiveExtensions.addRupeePrefix(discountedPrice) : null);
                    PfTextView tvRetailPrice = itemView.findViewById(R.id.tvRetailPrice);
                    String retailPrice = item.retailPrice;
                    tvRetailPrice.setText(retailPrice != null ? PrimitiveExtensions.addRupeePrefix(retailPrice) : null);
                }
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card uses the same layout; viewType is not read.
        return new ClipItemHolder(ViewExtensionsKt.inflate(parent, R.layout.layout_oc_types_clip));
    }

    /**
     * An inner class, so the click handler can reach the adapter's getItem and its listener.
     */
    public final class ClipItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ClipItemHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            itemLayoutParams.setMargins(8, 8, 8, 8);
        }

        @Override
        public final void onClick(View view) {
            int position = getAdapterPosition();
            // -1 means the holder is no longer bound to an adapter position
            if(position == -1) {
                return;
            } else {
                ClipItem item = (ClipItem) getItem(getAdapterPosition());
                interaction.onItemClick(getAdapterPosition(), item);
            }
        }
    }
}
