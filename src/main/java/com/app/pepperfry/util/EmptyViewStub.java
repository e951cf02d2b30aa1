/*
 * Holds the views of an empty-state layout; the constructor has ButterKnife fill every annotated
 * field from the given view through the matching EmptyViewStub_ViewBinding class.
 */
package com.app.pepperfry.util;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

public class EmptyViewStub {
    @BindView(R.id.ivEmptyLogo)
    public ImageView imvEmptyLogo;
    @BindView(R.id.tvEmptyTitle)
    public PfTextView tvEmptyTitle;
    @BindView(R.id.tvEmptyMessage)
    public PfTextView tvEmptyMessage;
    @BindView(R.id.tvButton)
    public PfTextView tvButton;
    @BindView(R.id.tvEmptyButton)
    public PfTextView tvEmptyButton;

    public EmptyViewStub(View v) {
        ButterKnife.bind(this, v);
    }
}
