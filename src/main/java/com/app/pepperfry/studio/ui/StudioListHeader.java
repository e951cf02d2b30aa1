/*
 * A LinearLayout that inflates the studio list header layout, binds its container, title text and
 * studio RecyclerView into public fields, then adds the inflated view as its only child.
 */
package com.app.pepperfry.studio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;

public class StudioListHeader extends LinearLayout {

    @BindView(R.id.list_container)
    public View viewListContainer;
    @BindView(R.id.tv_listing_header)
    public TextView tvListingHeader;
    @BindView(R.id.rvStudios)
    public RecyclerView rvStudioList;

    public Context context;

    public StudioListHeader(Context context) {
        super(context);
        this.context = context;

        // The layout is inflated without attaching, so that binding runs against the new view
        // before addView places it inside this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_studio_list_header, this, false);
        try {
            // If binding throws, the stack trace is printed and some or all fields may remain
            // null, while the view is still added.
            ButterKnife.bind(this, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addView(view);

    }
}
