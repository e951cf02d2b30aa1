/*
 * Binds the six views that OrdersFragment reads into its fields, using ids from the fragment's
 * layout, and clears them again on unbind. The constructor needs the inflated root view. The
 * fragment's fields are null before binding and after unbinding, and unbind is the only thing that
 * releases them.
 */
package com.app.pepperfry.your_orders.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.NestedCoordinatorLayout;
import com.app.pepperfry.home.widgets.PfRecyclerView;
import com.app.pepperfry.home.widgets.ProgressWheel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class OrdersFragment_ViewBinding implements Unbinder {
    private OrdersFragment target;

    
    /**
     * Each lookup is required: a missing id or a view of another class throws at once, naming the
     * field in the message, so layout changes must keep these ids and types.
     */
    public OrdersFragment_ViewBinding(OrdersFragment ordersFragment, View view) {
        this.target = ordersFragment;
        ordersFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv, "field 'recyclerView'", PfRecyclerView.class);
        ordersFragment.progressWheel = Utils.findRequiredViewAsType(view, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
        ordersFragment.appBarLayout = Utils.findRequiredViewAsType(view, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        ordersFragment.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        ordersFragment.viewContainer = Utils.findRequiredViewAsType(view, R.id.container, "field 'viewContainer'", NestedCoordinatorLayout.class);
        ordersFragment.actionButton = Utils.findRequiredViewAsType(view, R.id.actionBtn, "field 'actionButton'", FloatingActionButton.class);
    }

    
    /**
     * Only the first call clears the fields; a second call finds target already null and throws
     * instead of silently doing nothing.
     */
    public void unbind() {
        OrdersFragment ordersFragment = this.target;
        if (ordersFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        ordersFragment.recyclerView = null;
        ordersFragment.progressWheel = null;
        ordersFragment.appBarLayout = null;
        ordersFragment.toolbar = null;
        ordersFragment.viewContainer = null;
        ordersFragment.actionButton = null;
    }
}
