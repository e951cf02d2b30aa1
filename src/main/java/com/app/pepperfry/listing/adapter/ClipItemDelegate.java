/*
 * Binds ClipItem entries of a RecyclerView list into cards inflated from one clip layout, as one
 * delegate of the adapter-delegates library. isForViewType claims an item. onCreateViewHolder
 * inflates the card and wraps it in a ClipViewHolder, which reports taps to the shared listener.
 * onBindViewHolder sizes the image box from the item's ratio, loads the image and heading, then
 * shows or hides the subheading, price and testimonial sections according to the item's type. The
 * delegate holds one listener and one LinearLayout.LayoutParams object, and every holder it
 * creates touches that object in its constructor.
 */
package com.app.pepperfry.listing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.defaults.PlaceholderDefaults;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.oc.landing.adapter.LandingAdapter.LandingAdapterListener;
import com.app.pepperfry.clip.model.ClipItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClipItemDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
    final LandingAdapterListener interaction;
    /**
     * A single instance shared by all holders of this delegate; the constructor sets its width to
     * the card width and its height to WRAP_CONTENT (-2).
     */
    final LinearLayout.LayoutParams layoutParams;

    public final class ClipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ClipViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            // The whole card is the click target, and the holder itself is the listener, so
            // binding creates no new listener.
            view.setOnClickListener(this);
            // Each new holder calls setMargins on the shared layoutParams, so each call writes the
            // same 16-pixel top margin to one object rather than to this holder's view.
            ClipItemDelegate.this.layoutParams.setMargins(0, 16, 0, 0);
        }

        @Override
        public final void onClick(View view) {
            // -1 is RecyclerView.NO_POSITION, which is returned while the holder is detached or
            // its item was removed before layout caught up; such taps are dropped instead of
            // passing an invalid index.
            if (getAdapterPosition() == -1) {
                return;
            }
            // The listener receives the adapter position, read again here, and null as its second
            // argument, so only the position identifies the tapped card.
            ClipItemDelegate.this.interaction.onItemClick(getAdapterPosition(), null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false: the parent supplies the layout params used during inflation, but
        // RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_oc_types_clip, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ClipViewHolder(inflate);
    }

    public ClipItemDelegate(LandingAdapterListener landingAdapterListener) {
        Intrinsics.checkNotNullParameter(landingAdapterListener, "interaction");
        this.interaction = landingAdapterListener;
        this.layoutParams = new LinearLayout.LayoutParams(PlaceholderDefaults.cardWidth, -2);
    }

    @Override
    public final boolean isForViewType(Object obj, List list, int position) {
        Intrinsics.checkNotNullParameter(obj, "item");
        Intrinsics.checkNotNullParameter(list, "items");
        // Only the item's class decides; the list and position are not consulted, so a ClipItem is
        // routed here whatever its type field holds.
        return obj instanceof ClipItem;
    }

    @Override
    public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder xVar, List list) {
        Intrinsics.checkNotNullParameter(obj, "item");
        Intrinsics.checkNotNullParameter(xVar, "holder");
        // The casts rely on the adapter pairing this delegate's own holders and items, which
        // isForViewType and onCreateViewHolder set up.
        ClipViewHolder clipViewHolder = (ClipViewHolder) xVar;
        Intrinsics.checkNotNullParameter(list, "payloads");
        ClipItem clipItem = (ClipItem) obj;
        Intrinsics.checkNotNullParameter(clipItem, "item");
        View view = clipViewHolder.itemView;
        // The ratio test ignores case and is false for a null ratio, so null or any other value
        // gets the taller box. With cardWidth 600, "2x1" gives a height of 300 and any other ratio
        // gives 660; the int cast truncates, so cardWidth 601 gives 661 from 661.1.
        if (StringsKt.equals("2x1", clipItem.imageRatio, true)) {
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.flClipItemImageContainer);
            Intrinsics.checkNotNullExpressionValue(frameLayout, "flClipItemImageContainer");
            frameLayout.getLayoutParams().height = PlaceholderDefaults.cardWidth / 2;
        } else {
            FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.flClipItemImageContainer);
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "flClipItemImageContainer");
            frameLayout2.getLayoutParams().height = (int) (((double) PlaceholderDefaults.cardWidth) * 1.1d);
        }
        // The image loads only when the value has text; otherwise the
        // recycled holder keeps its previous image.
        if (PrimitiveExtensions.isNotNullOrEmpty(clipItem.imageUrl)) {
            ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivClipItemImg), clipItem.imageUrl, false);
        }
        PfTextView pfTextView2 = (PfTextView) view.findViewById(R.id.tvHeading);
        Intrinsics.checkNotNullExpressionValue(pfTextView2, "tvHeading");
        // The heading is set on every bind, so a null heading clears the previous card's text
        // rather than leaving it in place.
        pfTextView2.setText((CharSequence) clipItem.heading);
        String str = clipItem.type;
        // With a null type none of the visibility resets below run, so the sections keep whatever
        // state an earlier bind of this holder left them in.
        if (str != null) {
            // String switch on the clip type, compiled to hash code comparisons
            int hashCode = str.hashCode();
            // Sections are made visible again first, then hidden per type, so a holder reused
            // across types does not keep sections hidden from an earlier bind.
            view.findViewById(R.id.tvSubHeading).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvRetailPrice).setVisibility(View.VISIBLE);
            view.findViewById(R.id.llProductPrices).setVisibility(View.VISIBLE);
            view.findViewById(R.id.llClientTestimonial).setVisibility(View.VISIBLE);
            // Each hash match is still confirmed with equals, so a different string sharing a hash
            // falls through. An unrecognized type leaves all four sections visible with their old
            // text.
            if (hashCode != -692341507) {
                if (hashCode != -131064277) {
                    // room_design shows the subheading and the special price exactly as given,
                    // without the rupee prefix used for modular_furniture. It hides the retail
                    // price and the testimonial, while the price row stays visible.
                    if (hashCode == 269853090 && str.equals("room_design")) {
                        PfTextView pfTextView3 = (PfTextView) view.findViewById(R.id.tvSubHeading);
                        Intrinsics.checkNotNullExpressionValue(pfTextView3, "tvSubHeading");
                        pfTextView3.setText((CharSequence) clipItem.subHeading);
                        PfTextView pfTextView4 = (PfTextView) view.findViewById(R.id.tvSpecialPrice);
                        Intrinsics.checkNotNullExpressionValue(pfTextView4, "tvSpecialPrice");
                        pfTextView4.setText((CharSequence) clipItem.specialPrice);
                        ViewExtensionsKt.hide((PfTextView) view.findViewById(R.id.tvRetailPrice));
                        ViewExtensionsKt.hide((LinearLayout) view.findViewById(R.id.llClientTestimonial));
                    }
                } else if (str.equals("client_testimonial")) {
                    ViewExtensionsKt.hide((PfTextView) view.findViewById(R.id.tvSubHeading));
                    ViewExtensionsKt.hide((LinearLayout) view.findViewById(R.id.llProductPrices));
                    // Unlike the main image, the profile image is loaded without an emptiness
                    // check.
                    ViewExtensionsKt.loadImage((CircleImageView) view.findViewById(R.id.ivClientProfile), clipItem.profileImageUrl, false);
                    PfTextView pfTextView5 = (PfTextView) view.findViewById(R.id.tvClientName);
                    Intrinsics.checkNotNullExpressionValue(pfTextView5, "tvClientName");
                    pfTextView5.setText((CharSequence) clipItem.clientName);
                    PfTextView pfTextView6 = (PfTextView) view.findViewById(R.id.tvClientLocation);
                    Intrinsics.checkNotNullExpressionValue(pfTextView6, "tvClientLocation");
                    pfTextView6.setText((CharSequence) clipItem.clientLocation);
                }
            } else if (str.equals("modular_furniture")) {
                ViewExtensionsKt.hide((LinearLayout) view.findViewById(R.id.llClientTestimonial));
                PfTextView pfTextView7 = (PfTextView) view.findViewById(R.id.tvSubHeading);
                Intrinsics.checkNotNullExpressionValue(pfTextView7, "tvSubHeading");
                pfTextView7.setText((CharSequence) clipItem.subHeading);
                // The comparison is exact and case-sensitive: only the string "0" counts as no
                // discount, while "0.00" or null take the two-price path below.
                if (StringsKt.equals(clipItem.discountedPrice, "0", false)) {
                    PfTextView pfTextView8 = (PfTextView) view.findViewById(R.id.tvSpecialPrice);
                    Intrinsics.checkNotNullExpressionValue(pfTextView8, "tvSpecialPrice");
                    String str2 = clipItem.retailPrice;
                    // With no discount, the retail price is shown in the special-price slot
                    // through addRupeePrefix, and the separate retail view is hidden.
                    pfTextView8.setText(str2 != null ? PrimitiveExtensions.addRupeePrefix(str2) : null);
                    ViewExtensionsKt.hide((PfTextView) view.findViewById(R.id.tvRetailPrice));
                    // Without this return, the code below would overwrite the special price with
                    // the zero discount and set the retail text again.
                    return;
                }
                PfTextView pfTextView9 = (PfTextView) view.findViewById(R.id.tvSpecialPrice);
                Intrinsics.checkNotNullExpressionValue(pfTextView9, "tvSpecialPrice");
                String str3 = clipItem.discountedPrice;
                // A null price sets null text, which clears the view, instead of calling
                // addRupeePrefix.
                pfTextView9.setText(str3 != null ? PrimitiveExtensions.addRupeePrefix(str3) : null);
                PfTextView pfTextView10 = (PfTextView) view.findViewById(R.id.tvRetailPrice);
                Intrinsics.checkNotNullExpressionValue(pfTextView10, "tvRetailPrice");
                String str4 = clipItem.retailPrice;
                pfTextView10.setText(str4 != null ? PrimitiveExtensions.addRupeePrefix(str4) : null);
            }
        }
    }
}
