/*
 * Binds the views of a cart item row to the fields of CartAdapter.CartItemViewHolder and attaches
 * three click handlers. The item name and the thumbnail both call onNavigationItemsClick, and the
 * assembly tooltip icon calls showToolTip. Each view is found by id in the row's source view and
 * cast to the field's declared type. Any missing id fails construction, so the row layout must
 * contain all of them.
 */
package com.app.pepperfry.cart.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class CartAdapter$CartItemViewHolder_ViewBinding implements Unbinder {
    private CartAdapter.CartItemViewHolder target;

    /**
     * These three views carry click listeners; every other view is bound for display only.
     */
    private View tvItemNameView;
    private View ivAssemblyTooltipIconView;
    private View ivThumbnailView;

    public CartAdapter$CartItemViewHolder_ViewBinding(final CartAdapter.CartItemViewHolder target, View source) {
        this.target = target;

        // Typed lookups cast directly, so a view of the wrong class under this id makes
        // ButterKnife throw instead of assigning it.
        target.quantitySpinner = Utils.findRequiredViewAsType(source, R.id.quantitySpinner, "field 'quantitySpinner'", Spinner.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvItemName, "field 'tvItemName' and method 'onNavigationItemsClick'");
        target.tvItemName = Utils.castView(view, R.id.tvItemName, "field 'tvItemName'", TextView.class);
        tvItemNameView = view;
        // Tapping the name reaches the same handler as the thumbnail below, so both entry points
        // behave alike. Debouncing suppresses quick repeat taps.
        tvItemNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onNavigationItemsClick();
            }
        });
        target.tvExtras = Utils.findRequiredViewAsType(source, R.id.tv_extras, "field 'tvExtras'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        // Field names and layout ids differ here: tvAssembledBy comes from tvAssembly and
        // tvAssembledTitle from tvAssemblyTitle. Renaming an id in the layout must be matched in
        // these lookups, not in the field names.
        target.tvAssembledBy = Utils.findRequiredViewAsType(source, R.id.tvAssembly, "field 'tvAssembledBy'", TextView.class);
        target.tvAssembledTitle = Utils.findRequiredViewAsType(source, R.id.tvAssemblyTitle, "field 'tvAssembledTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivAssemblyTooltipIcon, "field 'ivAssemblyTooltipIcon' and method 'showToolTip'");
        target.ivAssemblyTooltipIcon = Utils.castView(view, R.id.ivAssemblyTooltipIcon, "field 'ivAssemblyTooltipIcon'", ImageView.class);
        ivAssemblyTooltipIconView = view;
        // Only the tooltip icon calls showToolTip; the assembly text views around it have no click
        // handling.
        ivAssemblyTooltipIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.showToolTip();
            }
        });
        // Bound from tvDeliverBy, another id whose spelling differs from the field name.
        target.tvDeliveryBy = Utils.findRequiredViewAsType(source, R.id.tvDeliverBy, "field 'tvDeliveryBy'", TextView.class);
        target.tvStockMessage = Utils.findRequiredViewAsType(source, R.id.tvStockMessage, "field 'tvStockMessage'", TextView.class);
        target.tvPriceWithoutDiscount = Utils.findRequiredViewAsType(source, R.id.tvPriceWithoutDiscount, "field 'tvPriceWithoutDiscount'", TextView.class);
        target.tvYouSavedAmount = Utils.findRequiredViewAsType(source, R.id.tvYouSavedAmount, "field 'tvYouSavedAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivThumbnail, "field 'ivThumbnail' and method 'onNavigationItemsClick'");
        target.ivThumbnail = Utils.castView(view, R.id.ivThumbnail, "field 'ivThumbnail'", ImageView.class);
        ivThumbnailView = view;
        // Thumbnail taps share onNavigationItemsClick with the name, matching the combined
        // description string used for this lookup.
        ivThumbnailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onNavigationItemsClick();
            }
        });
        target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", PfTextView.class);
        target.moveToWishlist = Utils.findRequiredViewAsType(source, R.id.moveToWishlist, "field 'moveToWishlist'", PfTextView.class);
        target.labelTenure = Utils.findRequiredViewAsType(source, R.id.label_tenure, "field 'labelTenure'", PfTextView.class);
        target.tvTenure = Utils.findRequiredViewAsType(source, R.id.tv_tenure, "field 'tvTenure'", PfTextView.class);
        target.tagRental = Utils.findRequiredViewAsType(source, R.id.tag_rental, "field 'tagRental'", PfTextView.class);
        target.tvTagB2B = Utils.findRequiredViewAsType(source, R.id.tag_b2b, "field 'tvTagB2B'", PfTextView.class);
        // Bound as a plain View without a cast, as are viewAssembly, viewDelivery, viewCod,
        // viewServices and llBottomActions, so any view class in the layout is accepted for these.
        target.verticalDivider = Utils.findRequiredView(source, R.id.vertical_divider, "field 'verticalDivider'");
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'tvTo'", PfTextView.class);
        target.tvToValue = Utils.findRequiredViewAsType(source, R.id.tvToValue, "field 'tvToValue'", PfTextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", PfTextView.class);
        target.tvFromValue = Utils.findRequiredViewAsType(source, R.id.tvFromValue, "field 'tvFromValue'", PfTextView.class);
        target.llGiftCardInfo = Utils.findRequiredViewAsType(source, R.id.llGiftCardInfo, "field 'llGiftCardInfo'", LinearLayout.class);
        // viewAssembly comes from llAssembly and viewServices from viewDeliveryServices, and tvCod
        // below comes from tvcod. Search by id, not by field name, when editing the layout.
        target.viewAssembly = Utils.findRequiredView(source, R.id.llAssembly, "field 'viewAssembly'");
        target.viewDelivery = Utils.findRequiredView(source, R.id.deliveryLayout, "field 'viewDelivery'");
        target.viewCod = Utils.findRequiredView(source, R.id.view_cod, "field 'viewCod'");
        target.tvCod = Utils.findRequiredViewAsType(source, R.id.tvcod, "field 'tvCod'", TextView.class);
        target.viewServices = Utils.findRequiredView(source, R.id.viewDeliveryServices, "field 'viewServices'");
        target.llBottomActions = Utils.findRequiredView(source, R.id.llBottomActions, "field 'llBottomActions'");
        // Required like the rest: a row layout without tvRegistryName fails binding even if the
        // holder never fills that view.
        target.tvRegistryName = Utils.findRequiredViewAsType(source, R.id.tvRegistryName, "field 'tvRegistryName'", TextView.class);

    }

    @Override
    public void unbind() {
    }
}
