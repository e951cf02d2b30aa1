/*
 * Shows horizontal items as icon-and-heading cards in a RecyclerView and opens an item's link when
 * its icon is tapped. Binding stores the item's newUrl in the holder, and the click handler reads
 * it at tap time. The handler then picks between a web-view fragment titled with the adapter's
 * title and plain navigation, based on the layout id the holder was built with.
 */
package com.app.pepperfry.home.main.legacy.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.clp2.HorizontalScrollItem;
import com.app.pepperfry.common.cms.ui.PFWebViewFragment;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.StringUtils;

import java.util.ArrayList;

public final class SharePepperfryHomeAdapter extends RecyclerView.Adapter {
    private final ArrayList<HorizontalScrollItem> items;
    private int layoutRes;
    private String title;

    /**
     * The list may be null, which getItemCount treats as empty. layoutRes is always
     * share_your_home_item here, so holders from this adapter open links in the web view.
     */
    public SharePepperfryHomeAdapter(ArrayList<HorizontalScrollItem> arrayList, String str) {
        this.items = arrayList;
        this.layoutRes = R.layout.share_your_home_item;
        this.title = str;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout id and title go to each holder for its click handler.
        return new ShareYourHomeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutRes, viewGroup, false), this.layoutRes, this.title);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder xVar, int i) {
        ShareYourHomeViewHolder shareYourHomeViewHolder = (ShareYourHomeViewHolder) xVar;
        HorizontalScrollItem horizontalScrollItem = this.items.get(i);
        // Set on every bind so that a recycled holder's click follows the item now shown.
        shareYourHomeViewHolder.url = horizontalScrollItem.newUrl;
        shareYourHomeViewHolder.tvText.setText(horizontalScrollItem.heading);
        ImageLoader.loadImage(horizontalScrollItem.image, shareYourHomeViewHolder.imgIcon, shareYourHomeViewHolder.getAdapterPosition(), 2);
    }

    @Override
    public final int getItemCount() {
        ArrayList<HorizontalScrollItem> arrayList = this.items;
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Static, so it keeps no adapter reference, and url carries the bound item's link.
     */
    public static class ShareYourHomeViewHolder extends RecyclerView.ViewHolder {
        String url;
        @BindView(R.id.ivIcon)
        ImageView imgIcon;
        @BindView(R.id.tvText)
        TextView tvText;

        public ShareYourHomeViewHolder(View view, int i, String str) {
            super(view);
            ButterKnife.bind(this, view);
            // Only the icon is clickable. The lambda captures the layout id and title given at
            // construction.
            imgIcon.setOnClickListener(clickedView -> handleClick(i, str, clickedView));
        }

        private void handleClick(int i, String str, View view) {
            // Clicks do nothing unless StringUtils.isNonEmptyString accepts the current url.
            if (StringUtils.isNonEmptyString(this.url)) {
                // The share-your-home layout opens the link in a web view, other layouts navigate to it.
                if (i == R.layout.share_your_home_item) {
                    PFWebViewFragment pFWebViewFragment = new PFWebViewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("webview_title", str);
                    bundle.putString("LOAD_URL", this.url);
                    bundle.putBoolean("PLAIN_URL", true);
                    pFWebViewFragment.setArguments(bundle);
                    Navigator.getInstance().addFragment(pFWebViewFragment, true);
                    return;
                }
                Bundle bundle2 = new Bundle();
                // Tags the navigation with caller screen home and passes no click info.
                bundle2.putString("caller_screen_tag", "home");
                Navigator.getInstance().navigateWithInfo(this.url, bundle2, null);
            }
        }
    }
}
