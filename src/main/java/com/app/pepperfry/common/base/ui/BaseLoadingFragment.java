/*
 * Base fragment for a screen built around one list, with an app bar, toolbar, recycler view,
 * progress wheel and action button, plus an empty state that is inflated on demand. onViewCreated
 * asks the subclass for a layout manager and adapter, shows the toolbar only when the fragment has
 * an options menu, records the root's background color, then calls the onCartClicked hook.
 * showEmptyState later swaps in the empty layout and can restore that recorded color.
 */
package com.app.pepperfry.common.base.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.adapter.BaseAdapter;
import com.app.pepperfry.common.view.widgets.NestedCoordinatorLayout;
import com.app.pepperfry.home.widgets.PfRecyclerView;
import com.app.pepperfry.home.widgets.ProgressWheel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class BaseLoadingFragment extends ToolbarFragment {
    private static final String TAG3 = "BaseLoadingFragment";
    @BindView(R.id.container)
    public NestedCoordinatorLayout viewContainer;
    @BindView(R.id.appBarLayout)
    protected AppBarLayout appBarLayout;
    @BindView(R.id.rv)
    protected PfRecyclerView recyclerView;
    protected BaseAdapter adapter;
    @BindView(R.id.progressWheel)
    protected ProgressWheel progressWheel;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.actionBtn)
    public FloatingActionButton actionButton;
    /**
     * These empty-state views are null until showEmptyState inflates the stub.
     */
    protected LinearLayout emptyContainer;
    protected TextView emptyTitle;
    protected TextView emptyMessage;
    protected ImageView emptyLogo;
    protected TextView emptyButton;
    protected ViewStub emptyViewStub;
    /**
     * Stays 0 unless the root background is a ColorDrawable when the view is created.
     */
    private int backgroundColor;


    protected abstract void onCartClicked(View view);

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_base_loading;
    }

    protected abstract BaseAdapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the session is not active, setup stops here and adapter stays null.
        if (!this.sessionActive) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = this.createLayoutManager();
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = this.createAdapter();
        this.recyclerView.setAdapter(this.adapter);
        // hasOptionsMenu reflects setHasOptionsMenu, so a subclass must call that before this
        // point to get a visible toolbar.
        if (this.hasOptionsMenu()) {
            this.toolbar.setVisibility(View.VISIBLE);
            this.setupToolbar(this.toolbar);
        } else {
            this.toolbar.setVisibility(View.GONE);
        }

        Drawable drawable = view.getBackground();
        if (drawable instanceof ColorDrawable) {
            this.backgroundColor = ((ColorDrawable) drawable).getColor();

        }
        // Runs last, so in this hook the subclass already has the adapter, layout manager and
        // toolbar set up.
        this.onCartClicked(view);
    }

    protected void showEmptyState(boolean whiteBackground) {
        if (this.getView() == null) {
            return;
        }

        this.emptyViewStub = this.getView().findViewById(R.id.no_data_container_view_stub);
        // The background is set before the stub check, so a repeat call still changes the color
        // even when nothing is inflated.
        if (whiteBackground) {
            this.getView().setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.getContext(), R.color.white));
        } else {
            this.getView().setBackgroundColor(this.backgroundColor);
        }

        // A ViewStub leaves the hierarchy once inflated, so a second call finds no stub and
        // returns here.
        if (this.emptyViewStub == null) {
            return;
        }

        // Above KitKat the stub fills its parent's height (MATCH_PARENT); on KitKat and older it
        // wraps its content.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            this.emptyViewStub.getLayoutParams().height = -1;
        } else {
            this.emptyViewStub.getLayoutParams().height = -2;
        }
        this.emptyViewStub.setLayoutResource(R.layout.layout_empty);
        this.emptyContainer = (LinearLayout) this.emptyViewStub.inflate();
        this.emptyTitle = this.emptyContainer.findViewById(R.id.tvEmptyTitle);
        this.emptyMessage = this.emptyContainer.findViewById(R.id.tvEmptyMessage);
        this.emptyLogo = this.emptyContainer.findViewById(R.id.ivEmptyLogo);
        this.emptyButton = this.emptyContainer.findViewById(R.id.tvEmptyButton);
        // The empty-state button acts as back navigation.
        this.emptyButton.setOnClickListener((v -> {
            this.goBack(v);
        }));
    }

    private void goBack(View view) {
        // Skipped when the fragment has no activity.
        if (this.getActivity() != null) {
            this.getActivity().onBackPressed();
        }
    }
}
