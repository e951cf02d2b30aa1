/*
 * Shows bought-together products in a RecyclerView through ListAdapter, which works out list
 * changes using the diff callback. Binding picks the landscape or portrait image view from the
 * item's tse value and fills in the name and price. A click opens the item's URL through Navigator
 * with a caller-screen tag and the row position. It then may post the impression event to LMS.
 * screenName and the ImpressionEvent are fixed at construction and serve only to gate and feed
 * that click logging.
 */
package com.app.pepperfry.vip.adapter3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.recyclerview.LmsLogger;
import com.app.pepperfry.analytics.event.ImpressionEvent;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.base.util.ViewExtensionsKt;
import com.app.pepperfry.common.intent.ClickAdditionalInfo;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.util.AppSession;
import com.app.pepperfry.vip.model2.VipBoughtTogether;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for Bought together
 */
public final class BoughtTogetherAdapter extends ListAdapter<VipBoughtTogether, BoughtTogetherAdapter.BoughtTogetherViewHolder> {
    /**
     * Checked on click only for being non-empty; its text is not sent anywhere.
     */
    final String screenName;
    /**
     * Posted as-is on each qualifying click, so the same event object is reused for every item and
     * position.
     */
    final ImpressionEvent tracker;

    @Override
    public final void onBindViewHolder(BoughtTogetherViewHolder holder, int position) {
        VipBoughtTogether currentItem;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // getItem reads the list last given to submitList, and RecyclerView passes a position
        // within it.
        currentItem = getItem(position);
        Intrinsics.checkExpressionValueIsNotNull((Object) currentItem, "getItem(position)");
        VipBoughtTogether vipBoughtTogether = currentItem;
        View view = holder.itemView;
        Intrinsics.checkParameterIsNotNull(vipBoughtTogether, "item");
        // Only the exact string 2x1 selects the landscape view; null or any other tse falls back
        // to portrait. Both views get their visibility set on every bind because recycled holders
        // may still show the other orientation.
        if (Intrinsics.areEqual((Object) "2x1", (Object) vipBoughtTogether.tse)) {
            ViewExtensionsKt.hide((ImageView) view.findViewById(R.id.ivIconPortrait));
            ViewExtensionsKt.show((ImageView) view.findViewById(R.id.ivIconLandscape));
            ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivIconLandscape), vipBoughtTogether.image, false);
        } else {
            ViewExtensionsKt.hide((ImageView) view.findViewById(R.id.ivIconLandscape));
            ViewExtensionsKt.show((ImageView) view.findViewById(R.id.ivIconPortrait));
            ViewExtensionsKt.loadImage((ImageView) view.findViewById(R.id.ivIconPortrait), vipBoughtTogether.image, false);
        }
        PfTextView pfTextView = (PfTextView) view.findViewById(R.id.tvProductName);
        Intrinsics.checkExpressionValueIsNotNull((Object) pfTextView, "tvProductName");
        pfTextView.setText(vipBoughtTogether.name);
        PfTextView priceView = (PfTextView) view.findViewById(R.id.tvPrice);
        Intrinsics.checkExpressionValueIsNotNull((Object) priceView, "tvPrice");
        // The price is shown exactly as youPayPrice holds it, with no formatting here.
        priceView.setText(vipBoughtTogether.youPayPrice);
    }

    @Override
    public final BoughtTogetherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // gives the view its layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bought_together, parent, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "LayoutInflater.from(pare…_together, parent, false)");
        return new BoughtTogetherViewHolder(inflate);
    }

    /**
     * Passes null for both values, which turns off click logging because tracker is null.
     */
    private BoughtTogetherAdapter() {
        this(null, null);
    }

    public BoughtTogetherAdapter(String screenName, ImpressionEvent impressionEvent) {
        // The diff callback lets submitList rebind only the rows that changed.
        super(new BoughtTogetherDiffCallback());
        this.screenName = screenName;
        this.tracker = impressionEvent;
    }

    /**
     * ViewHolder
     */
    public final class BoughtTogetherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Registers the holder itself as the click listener, so every row click goes through
         * onClick below.
         */
        public BoughtTogetherViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // -1 is RecyclerView.NO_POSITION, seen when the row was removed or a layout is
            // pending; getItem would throw with it.
            if (getAdapterPosition() == -1) {
                return;
            }
            String itemUrl = BoughtTogetherAdapter.this.getItem(getAdapterPosition()).itemUrl;
            // A null itemUrl skips navigation, but the logging check below still runs.
            if (itemUrl != null) {
                String tagKey = "caller_screen_tag";
                String tagValue = "bought set";
                Bundle bundle = new Bundle();
                bundle.putString(tagKey, tagValue);
                // ClickAdditionalInfo gets 1, the boxed item count and the clicked position. For
                // the third of five rows, that is (1, 5, 2).
                Navigator.getInstance().navigateWithInfo(itemUrl, bundle, new ClickAdditionalInfo(1, Integer.valueOf(getItemCount()), getAdapterPosition()));
            }
            AppSession pfStore = AppSession.getInstance();
            Intrinsics.checkExpressionValueIsNotNull((Object) pfStore, "AppSession.getInstance()");
            // All three must hold for logging: LMS enabled in AppSession, a non-empty screenName
            // and a non-null tracker. An adapter from the private constructor therefore never
            // logs.
            if (pfStore.isLmsEnabled() && ViewExtensionsKt.isNotNullOrEmpty(BoughtTogetherAdapter.this.screenName) && BoughtTogetherAdapter.this.tracker != null) {
                LmsLogger.postToBackground(BoughtTogetherAdapter.this.tracker);
            }
        }
    }

    /**
     * Diff callback
     */
    static final class BoughtTogetherDiffCallback extends DiffUtil.ItemCallback<VipBoughtTogether> {
        public BoughtTogetherDiffCallback() {
        }

        @Override
        public final boolean areItemsTheSame(VipBoughtTogether oldItem, VipBoughtTogether newItem) {
            VipBoughtTogether previous = oldItem;
            VipBoughtTogether current = newItem;
            Intrinsics.checkParameterIsNotNull(previous, "oldItem");
            Intrinsics.checkParameterIsNotNull(current, "newItem");
            // Rows are the same product when their ids match. Two null ids also match, since
            // Intrinsics.areEqual treats two nulls as equal.
            return Intrinsics.areEqual((Object) previous.id, (Object) current.id);
        }

        @Override
        public final boolean areContentsTheSame(VipBoughtTogether oldItem, VipBoughtTogether newItem) {
            VipBoughtTogether previous = oldItem;
            VipBoughtTogether current = newItem;
            Intrinsics.checkParameterIsNotNull(previous, "oldItem");
            Intrinsics.checkParameterIsNotNull(current, "newItem");
            // Delegates to VipBoughtTogether.equals, so that type decides which content changes
            // trigger a rebind.
            return Intrinsics.areEqual((Object) previous, (Object) current);
        }
    }
}
