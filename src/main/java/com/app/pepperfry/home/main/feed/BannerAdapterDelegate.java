/*
 * Draws full-width banner cards in the home feed and routes their taps. For a matching item,
 * binding does three things: it loads the banner picture, sets up an optional text label with its
 * own click, and attaches a card click. The card click's action is picked once per bind from the
 * item's layout name. Every click goes out through the FeedTypes.HomeInteraction passed to the
 * constructor, either as a URL with the item or as a fragment to open.
 */
package com.app.pepperfry.home.main.feed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.app.pepperfry.R;
import com.app.pepperfry.ar_view.ui.fragment.ArTuteFragment;
import com.app.pepperfry.base.util.PrimitiveExtensions;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.clp2.ClpItem;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.user.forgotpassword.SignUpFragment;

import java.util.List;

public final class BannerAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate {
  /**
   * Receives every click from this delegate; it is set once in the constructor and shared by all
   * holders this delegate binds.
   */
  final FeedTypes.HomeInteraction interaction;
  /**
   * applyType, registerType and defaultType are codes for the card's tap action; only their being
   * distinct matters, since the click listener compares against them.
   */
  final int applyType = 1;
  final int registerType = 2;
  private final int defaultType = 3;

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
    // Inflates card_full_banner; the holder keeps no view references, so bind looks up ivThumbnail
    // and tvLabel again each time.
    return new BannerViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.card_full_banner));
  }

  @Override
  public final boolean isForViewType(Object obj, List list, int position) {
    ClpItem clpItem = (ClpItem) obj;
    Intrinsics.checkParameterIsNotNull(clpItem, "item");
    Intrinsics.checkParameterIsNotNull(list, "items");
    // Claims an item when its layoutName is one of the strings in FeedTypes.getTags(); this match
    // uses plain equals and so is case-sensitive, unlike the case-ignoring checks in
    // onBindViewHolder.
    return kotlin.collections.CollectionsKt.contains((Iterable) FeedTypes.getTags(), clpItem.layoutName);
  }

  public BannerAdapterDelegate(
      FeedTypes.HomeInteraction homeInteraction) {
    Intrinsics.checkParameterIsNotNull(homeInteraction, "interaction");
    this.interaction = homeInteraction;
  }

  public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public BannerViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "itemView");
    }
  }

  @Override
  public final void onBindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
    final ClpItem item = (ClpItem) obj;
    BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
    Intrinsics.checkParameterIsNotNull(item, "item");
    Intrinsics.checkParameterIsNotNull(bannerViewHolder, "holder");
    Intrinsics.checkParameterIsNotNull(list, "payloads");
    // Picks the click action from the layout name
    final int type =
        StringsKt.equals(item.layoutName, "8A", true)
            ? applyType
            : StringsKt.equals(item.layoutName, "register", true) ? registerType : defaultType;
    Intrinsics.checkParameterIsNotNull(item, "item");
    // Prefers the images field; image is only tried when images is null or empty, and both are
    // loaded with the same false flag.
    if (PrimitiveExtensions.isNotNullOrEmpty(item.images)) {
      View view2 = bannerViewHolder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
      ViewExtensionsKt.loadImage(
          (ImageView) view2.findViewById(R.id.ivThumbnail), item.images, false);
    } else if (PrimitiveExtensions.isNotNullOrEmpty(item.image)) {
      View view3 = bannerViewHolder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
      ViewExtensionsKt.loadImage(
          (ImageView) view3.findViewById(R.id.ivThumbnail), item.image, false);
    }
    View view4 = bannerViewHolder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
    PfTextView pfTextView = (PfTextView) view4.findViewById(R.id.tvLabel);
    // A label sent with the item wins over the built-in one: an 8A item that carries a bannerLabel
    // uses that label's own text and url.
    if (item.bannerLabel != null) {
      ViewExtensionsKt.show(pfTextView);
      pfTextView.setText(item.bannerLabel.text);
      if (PrimitiveExtensions.isNotNullOrEmpty(item.bannerLabel.color)) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        pfTextView.setTextColor(Color.parseColor(item.bannerLabel.color));
      }
      pfTextView.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
              // Reads item.bannerLabel when the tap happens, through the item captured at bind
              // time.
              interaction.onItemClick(item.bannerLabel.url, item);
            }
          });
    } else if (StringsKt.equals(item.layoutName, "8A", true)) {
      ViewExtensionsKt.show(pfTextView);
      pfTextView.setText(pfTextView.getContext().getString(R.string.t_c_apply));
      pfTextView.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
              interaction.onItemClick("https://www.shop.example/promotions.html?tag=web_view&platform=app", item);
            }
          });
    } else {
      // Hiding is needed because a recycled holder may have shown the label for an earlier item.
      ViewExtensionsKt.hide(pfTextView);
    }
    bannerViewHolder.itemView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            // type was fixed at bind time; for example, layoutName "Register" matches "register"
            // ignoring case, so a tap opens the sign-up screen.
            int clickedType = type;
            if (clickedType == applyType) {
              // For 8A the card tap goes to targetUrl, while the label tap, if shown, goes to the
              // label's link.
              interaction.onItemClick(item.targetUrl, item);
            } else if (clickedType == registerType) {
              FeedTypes.HomeInteraction homeInteraction = interaction;
              SignUpFragment.SignUpFactory signUpFactory = SignUpFragment.FACTORY;
              // Creates a fresh SignUpFragment from an empty Bundle on each tap and hands it to
              // the interaction together with the item.
              homeInteraction.openFragment((androidx.fragment.app.Fragment) SignUpFragment.SignUpFactory.create(new Bundle()), item);
            } else {
              FeedTypes.HomeInteraction homeInteraction =
                  interaction;
              ArTuteFragment newInstance = ArTuteFragment.newInstance();
              Intrinsics.checkExpressionValueIsNotNull(newInstance, "ArTuteFragment.newInstance()");
              homeInteraction.openFragment((androidx.fragment.app.Fragment) newInstance, item);
              // Only this path sends an analytics event, and it is sent after the fragment has
              // been handed over.
              AnalyticsTracker.sendTrackingEvent(
                  "View in your room", "Banner", "Click", "Home");
            }
          }
        });
  }
}
