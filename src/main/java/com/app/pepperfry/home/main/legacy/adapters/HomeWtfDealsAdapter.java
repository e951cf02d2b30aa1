/*
 * Binds a horizontal list of deal items into RecyclerView rows showing image, name, brand, offer
 * price, regular price and savings text. All rows are created with one shared analytics tracker. A
 * row tap posts that tracker through LmsLogger and asks the Navigator to open the item's newUrl
 * along with its position. The inner ViewHolder reads the adapter's deals list directly, so the
 * list must keep the same positions between binding and click.
 */
package com.app.pepperfry.home.main.legacy.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.analytics.source.WtfAnalyticsSource;
import com.app.pepperfry.clp2.HorizontalScrollItem;
import com.app.pepperfry.common.intent.ClickAdditionalInfo;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.util.ImageLoader;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;

import java.util.List;

public final class HomeWtfDealsAdapter extends RecyclerView.Adapter {
    private WtfAnalyticsSource tracker = new WtfAnalyticsSource((byte) 0);
    /**
     * Held by reference, not copied, so changes to the caller's list change getItemCount and what
     * clicks resolve to.
     */
    final List<HorizontalScrollItem> deals;
    private final String sessionId;

    public HomeWtfDealsAdapter(List<HorizontalScrollItem> list) {
        this.deals = list;
        this.sessionId = String.valueOf(System.currentTimeMillis());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot false leaves attaching to RecyclerView, and every holder shares the
        // adapter's single tracker.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wtf, viewGroup, false), this.tracker);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder xVar, int i) {
        ViewHolder viewHolder = (ViewHolder) xVar;
        HorizontalScrollItem horizontalScrollItem = this.deals.get(i);
        // Passes the holder's adapter position rather than i to the loader call.
        ImageLoader.loadImage(horizontalScrollItem.image, viewHolder.ivProdImg, viewHolder.getAdapterPosition(), 2);
        viewHolder.tvProdName.setText(horizontalScrollItem.name);
        viewHolder.tvBrand.setText(horizontalScrollItem.brandName);
        viewHolder.tvOfferPrice.setText(StringUtils.formatPrice(horizontalScrollItem.specialPrice));
        viewHolder.tvOurPrice.setText(StringUtils.formatPrice(horizontalScrollItem.price));
        String formatPrice = StringUtils.formatPrice(horizontalScrollItem.savePrice);
        // Fills R.string.saving with the formatted save price and the save percentage as an
        // Integer. String.format uses the default locale.
        viewHolder.tvSaveDetails.setText(String.format(viewHolder.tvProdName.getContext().getString(R.string.saving), new Object[]{formatPrice, Integer.valueOf(horizontalScrollItem.savePercentage)}));
    }

    @Override
    public final int getItemCount() {
        return this.deals.size();
    }

    /**
     * Non-static so that onClick can read the enclosing adapter's deals and item count.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final WtfAnalyticsSource tracker;

        public ViewHolder(View view, WtfAnalyticsSource wtfAnalyticsSource) {
            super(view);
            this.tracker = wtfAnalyticsSource;
            // Fields are bound before the listener is set, so the views exist by the first bind.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @BindView(R.id.ivProdImg)
        ImageView ivProdImg;

        @BindView(R.id.tvBrand)
        PfTextView tvBrand;

        @BindView(R.id.tvOfferPrice)
        PfTextView tvOfferPrice;

        @BindView(R.id.tvOurPrice)
        PfTextView tvOurPrice;

        @BindView(R.id.tvProdName)
        PfTextView tvProdName;

        @BindView(R.id.tvSaveDetails)
        PfTextView tvSaveDetails;

        @Override
        public void onClick(View view) {
            // getAdapterPosition() can be NO_POSITION (-1) while the item is being removed, so such
            // a click is ignored; the info passes 1, the item count and that position.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            LmsLogger.postToBackground(this.tracker);
            // For example, tapping the third of five deals sends ClickAdditionalInfo(1, 5, 2) with
            // an empty Bundle.
            Navigator.getInstance().navigateWithInfo(HomeWtfDealsAdapter.this.deals.get(position).newUrl, new Bundle(), new ClickAdditionalInfo(Integer.valueOf(1), Integer.valueOf(HomeWtfDealsAdapter.this.getItemCount()), Integer.valueOf(position)));
        }
    }
}
