/*
 * Shows one AR card as a standalone view, reusing the ar_page_fragment layout. create builds the
 * view, inflates and binds the layout, then fills the heading and image from the card. A tap on
 * the image records a home-banner event with the card heading and then opens the card's target URL
 * through the Navigator, the same route ARPageFragment takes.
 */
package com.app.pepperfry.ar_view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.ar_view.model.ArCardData;
import com.app.pepperfry.ar_view.ui.fragment.ARPageFragment;
import com.app.pepperfry.common.analytics.EventTracker;
import com.app.pepperfry.common.navigation.NavigationRequest;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.StringUtils;

public class ArCardItemView extends LinearLayout {

    @BindView(R.id.ar_page_image)
    ImageView arPageImage;
    @BindView(R.id.ar_product_heading)
    TextView productHeading;

    ArCardData arModel;

    /**
     * Private, so every instance comes from create and has its data set right after binding.
     */
    private ArCardItemView(Context context) {
        super(context, null, 0);
        initUi(context);
    }

    private void initUi(Context ctx){
        // Inflated with no parent, so the layout params are set by hand to fill this LinearLayout.
        View view = LayoutInflater.from(ctx).inflate(R.layout.ar_page_fragment,null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        // Binds this view's fields and click handler to the inflated child; it must run before
        // setData, which writes to productHeading and arPageImage.
        ButterKnife.bind(this, view);
        addView(view);
    }

    public static ArCardItemView create(Context context, ArCardData card){
        ArCardItemView cardItemView = new ArCardItemView(context);
        cardItemView.setData(card);
        return cardItemView;
    }

    private void setData(ArCardData card){
        this.arModel = card;

        this.productHeading.setText(arModel.heading);
        ImageLoader.loadImage(arModel.image, this.arPageImage, false, 0, 0);
    }

    @OnClick(R.id.ar_page_image)
    public void onArPageClick(){
        if(arModel == null){
            return;
        }
        // Only a non-empty targetUrl is tracked and navigated; with an empty one the tap has no
        // effect.
        if(StringUtils.isNonEmptyString(arModel.targetUrl)){
            EventTracker.trackHomeBanner(arModel.heading);

            NavigationRequest.Builder builder = new NavigationRequest.Builder();
            builder.tag = "target_url";
            builder.url = arModel.targetUrl;

            final NavigationRequest request = builder.build();
            Navigator.getInstance().navigateByRequest(request);
        }else{
            ARPageFragment.class.getSimpleName();
            new StringBuilder("onArPageClick() -> not valid targetUrl: ").append(arModel.targetUrl);
        }
    }
}
