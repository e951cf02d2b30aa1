/*
 * Wraps an inflated category card and, when the card is tapped, tracks the tap and navigates to
 * the target URL of its ClpSubItem. The constructor inflates the card and reads a styleable
 * boolean to decide which of two side bands to show. It then binds the thumbnail and heading
 * fields through ButterKnife. Callers set item and fill the bound views afterwards.
 */
package com.app.pepperfry.home.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.clp2.ClpSubItem;
import com.app.pepperfry.common.analytics.EventTracker;
import com.app.pepperfry.common.navigation.NavigationRequest;
import com.app.pepperfry.common.navigation.Navigator;

public class CardCategoryItem extends LinearLayout implements View.OnClickListener {
  @BindView(R.id.ivThumbnail)
  public ImageView ivThumbnail;
  @BindView(R.id.tvHeading)
  public TextView tvHeading;
  @BindView(R.id.tvSubHeading)
  public TextView tvSubHeading;

  /**
   * Must be set before a tap for navigation to happen; while it is null, a tap does nothing.
   */
  public ClpSubItem item;

  View rightBand, leftBand;

  private final boolean hideRightBand;
  TextView rightOverlayText, leftOverlayText;

  public CardCategoryItem(Context context) {
    this(context, null);
  }

  public CardCategoryItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CardCategoryItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflated without a parent, so the XML root's layout params are dropped and addView gives the
    // child this layout's default params.
    View itemView = inflater.inflate(R.layout.view_card_category_item,null);

    // The listener is set on the inflated child, not on this layout, so taps reach onClick through
    // the child.
    itemView.setOnClickListener(this);
    addView(itemView);
    TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CardCategoryItem);
    // Index 0 of the CardCategoryItem styleable. True hides the right band and false hides the
    // left one, so exactly one band stays visible.
    hideRightBand= arr.getBoolean(0,false);
    rightOverlayText=itemView.findViewById(R.id.tvRightOverlayText);
    leftOverlayText=itemView.findViewById(R.id.tvLeftOverlayText);
    leftBand=itemView.findViewById(R.id.vBandLeft);
    rightBand=itemView.findViewById(R.id.vBandRight);
    if(hideRightBand)
      rightBand.setVisibility(GONE);
    else {
      leftBand.setVisibility(GONE);

    }

    // Fills the @BindView fields from the inflated child rather than from this layout.
    ButterKnife.bind(this, itemView);

  }


  @Override
  public void onClick(View v) {
    if (item != null) {
      EventTracker.trackHomeBanner(item.name);
      // The request carries the tag "target_url" and the item's targetUrl; the Navigator singleton
      // decides where it leads.
      NavigationRequest.Builder builder = new NavigationRequest.Builder();
      builder.tag = "target_url";
      builder.url = item.targetUrl;
      NavigationRequest request = builder.build();
      Navigator.getInstance().navigateByRequest(request);
    } else {
      getClass().getSimpleName();
    }
  }
}
