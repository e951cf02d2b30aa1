/*
 * Shows one AR card inside a toolbar screen. onCreate reads the card from the fragment arguments,
 * onViewCreated fills the heading and image from it, and a tap on the image opens the card's
 * target URL through the shared Navigator. The view fields are filled by the matching binding
 * class before onViewCreated runs, so the order create, bind, then fill must hold.
 */
package com.app.pepperfry.ar_view.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.ar_view.model.ArCardData;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.navigation.NavigationRequest;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.StringUtils;

public class ARPageFragment extends ToolbarFragment {

    @BindView(R.id.ar_page_image)
    ImageView arPageImage;
    @BindView(R.id.ar_product_heading)
    TextView productHeading;

    ArCardData arModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Turns off this fragment's options menu, so it adds no toolbar menu items.
        setHasOptionsMenu(false);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.ar_page_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry an ArCardData under "AR_MODEL"; onViewCreated reads its fields
        // with no null check.
        arModel = getArguments().getParcelable("AR_MODEL");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.productHeading.setText(arModel.heading);
        ImageLoader.loadImage(arModel.image, this.arPageImage, false, 0, 0);
    }



    @OnClick(R.id.ar_page_image)
    public void onArPageClick(){
        // Returns quietly when no card was passed, so a tap then does nothing.
        if(arModel == null){
            return;
        }
        // Only a non-empty targetUrl is navigated; the request is tagged "target_url" and carries
        // the URL for the Navigator to resolve.
        if(StringUtils.isNonEmptyString(arModel.targetUrl)){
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
