/*
 * Footer with a header and three social icons, filled from the application's homeNavigator model.
 * The constructor inflates layout_footer_new, binds it with ButterKnife and walks the context
 * chain to find a FragmentHost. When the model exists, it sets the header and loads the first
 * three icon images. Each icon click opens a PFWebViewFragment for that icon's label and URL
 * through the host.
 */
package com.app.pepperfry.common.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.cms.ui.PFWebViewFragment;
import com.app.pepperfry.common.util.FragmentHost;
import com.app.pepperfry.common.util.IntentUtils;
import com.app.pepperfry.home.main.model.SocialModel;

public class SocialFooterView extends LinearLayout {

    @BindView(R.id.footer_header)
    TextView footerHeader;

    /**
     * Read once in the constructor; a model assigned to homeNavigator later is not seen.
     */
    private SocialModel footerConfig;

    protected FragmentHost navigator;

    public SocialFooterView(Context context) {
        this(context, null);
    }

    public SocialFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @BindView(R.id.image_one)
    ImageView imgOne;

    @BindView(R.id.image_two)
    ImageView imgTwo;

    @BindView(R.id.image_three)
    ImageView imgThree;

    public SocialFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot false, so binding runs on the detached root, which addView
        // attaches below.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_footer_new, this,
                                                             false);
        footerConfig = PfApplication.getInstance().homeNavigator;
        try {
            // A binding failure is only printed, and construction carries on.
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Wrappers such as ContextThemeWrapper are unwrapped; navigator stays null when no
        // FragmentHost is found.
        Context hostContext = context;
        while (!(hostContext instanceof FragmentHost) && hostContext instanceof ContextWrapper) {
            hostContext = ((ContextWrapper) hostContext).getBaseContext();
        }
        if (hostContext instanceof FragmentHost) {
            navigator = (FragmentHost) hostContext;
        }
        addView(rootView);
        // Without a model, the footer shows the inflated layout with nothing filled in.
        if (footerConfig == null) return;

        footerHeader.setText(footerConfig.header);
        // Assumes icons has at least three entries; entries 0, 1 and 2 feed image_one, image_two
        // and image_three, and with fewer entries get fails here.
        IntentUtils.loadImage(imgOne, footerConfig.icons.get(0).img);
        IntentUtils.loadImage(imgTwo, footerConfig.icons.get(1).img);
        IntentUtils.loadImage(imgThree, footerConfig.icons.get(2).img);
    }

    /**
     * Does nothing without a model or host. Otherwise it passes icon 0's label as webview_title,
     * its url as LOAD_URL and PLAIN_URL true, then opens the fragment. The other two handlers do
     * the same for entries 1 and 2.
     */
    @OnClick(R.id.image_one)
    public void onClickImageOne() {
        if (footerConfig == null || navigator == null) return;
        PFWebViewFragment webViewFragment = new PFWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webview_title", footerConfig.icons.get(0).label);
        bundle.putString("LOAD_URL", footerConfig.icons.get(0).url);
        bundle.putBoolean("PLAIN_URL", true);
        webViewFragment.setArguments(bundle);
        navigator.openFragment(webViewFragment);
    }

    @OnClick(R.id.image_two)
    public void onClickImageTwo() {
        if (footerConfig == null || navigator == null) return;
        PFWebViewFragment webViewFragment = new PFWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webview_title", footerConfig.icons.get(1).label);
        bundle.putString("LOAD_URL", footerConfig.icons.get(1).url);
        bundle.putBoolean("PLAIN_URL", true);
        webViewFragment.setArguments(bundle);
        navigator.openFragment(webViewFragment);
    }

    @OnClick(R.id.image_three)
    public void onClickImageThree() {
        if (footerConfig == null || navigator == null) return;
        PFWebViewFragment webViewFragment = new PFWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webview_title", footerConfig.icons.get(2).label);
        bundle.putString("LOAD_URL", footerConfig.icons.get(2).url);
        bundle.putBoolean("PLAIN_URL", true);
        webViewFragment.setArguments(bundle);
        navigator.openFragment(webViewFragment);
    }
}
