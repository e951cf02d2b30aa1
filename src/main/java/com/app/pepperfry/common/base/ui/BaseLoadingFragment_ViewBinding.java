/*
 * Binds six views of the loading fragment's layout to its fields by id and clears them on unbind.
 * Each lookup uses findRequiredViewAsType, which throws if the id is missing from source or the
 * view has another type, so the layout must contain all six. The empty-state views are not bound
 * here; showEmptyState looks them up itself.
 */
package com.app.pepperfry.common.base.ui;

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

public class BaseLoadingFragment_ViewBinding implements Unbinder {
    private BaseLoadingFragment target;

    public BaseLoadingFragment_ViewBinding(BaseLoadingFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", PfRecyclerView.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewContainer'", NestedCoordinatorLayout.class);
        target.actionButton = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'actionButton'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        BaseLoadingFragment target = this.target;
        // Unbinding twice throws; nulling target on the first call is what makes a repeat call
        // detectable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree.
        target.recyclerView = null;
        target.progressWheel = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.viewContainer = null;
        target.actionButton = null;
    }
}
