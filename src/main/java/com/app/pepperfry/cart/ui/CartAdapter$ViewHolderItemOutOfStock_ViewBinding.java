/*
 * Binds an out-of-stock cart row to CartAdapter.ViewHolderItemOutOfStock. The name, thumbnail,
 * e-mail input, remove and move-to-wishlist views are assigned to holder fields. Name and
 * thumbnail taps go to onNavigationItemsClick, and the notify-me tap goes to onNotifyClick. As
 * with the in-stock row, every id must exist in the layout or construction fails.
 */
package com.app.pepperfry.cart.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class CartAdapter$ViewHolderItemOutOfStock_ViewBinding implements Unbinder {
    private CartAdapter.ViewHolderItemOutOfStock target;

    private View tvItemNameView;
    private View ivThumbnailView;
    private View tvNotifyMeView;

    public CartAdapter$ViewHolderItemOutOfStock_ViewBinding(final CartAdapter.ViewHolderItemOutOfStock holder, View view) {
        target = holder;

        View view1 = Utils.findRequiredView(view, R.id.tvItemName, "field 'tvItemName' and method 'onNavigationItemsClick'");
        holder.tvItemName = Utils.castView(view1, R.id.tvItemName, "field 'tvItemName'", TextView.class);
        tvItemNameView = view1;
        tvItemNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                holder.onNavigationItemsClick();
            }
        });
        // tvUserEmail is cast to EditText, so the layout must hold an editable field under this
        // id, not a plain TextView.
        holder.tvUserEmail = Utils.findRequiredViewAsType(view, R.id.tvUserEmail, "field 'tvUserEmail'", EditText.class);
        View view2 = Utils.findRequiredView(view, R.id.ivThumbnail, "field 'ivThumbnail' and method 'onNavigationItemsClick'");
        holder.ivThumbnail = Utils.castView(view2, R.id.ivThumbnail, "field 'ivThumbnail'", ImageView.class);
        ivThumbnailView = view2;
        ivThumbnailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                holder.onNavigationItemsClick();
            }
        });
        holder.remove = Utils.findRequiredViewAsType(view, R.id.remove, "field 'remove'", PfTextView.class);
        holder.moveToWishlist = Utils.findRequiredViewAsType(view, R.id.moveToWishlist, "field 'moveToWishlist'", PfTextView.class);
        // The notify-me view is bound only for its click. No holder field receives it, and its
        // description names just the method for the not-found error.
        View view3 = Utils.findRequiredView(view, R.id.tvNotifyMe, "method 'onNotifyClick'");
        tvNotifyMeView = view3;
        // Debounced like the navigation taps, so a quick double tap calls onNotifyClick once.
        tvNotifyMeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                holder.onNotifyClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
