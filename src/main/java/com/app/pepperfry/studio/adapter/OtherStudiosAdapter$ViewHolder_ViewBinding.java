/*
 * Looks up the studio name label and the clickable row view by id, then routes clicks on the row
 * to the holder's onClickOtherStudio. The routing goes through ButterKnife's
 * DebouncingOnClickListener, so rapid repeat taps do not fire twice. Unbind nulls the holder's two
 * fields.
 */
package com.app.pepperfry.studio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class OtherStudiosAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OtherStudiosAdapter.ViewHolder target;

    /**
     * Keeps the row view that received the click listener, separate from the holder's own field.
     */
    private View studioView;

    public OtherStudiosAdapter$ViewHolder_ViewBinding(final OtherStudiosAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvOtherStudio = Utils.findRequiredViewAsType(source, R.id.tv_other_studio, "field 'tvOtherStudio'", TextView.class);
        // The error text names both the field and the method, so a missing id reports which
        // binding needed it.
        studioView = target.viewOtherStudio = Utils.findRequiredView(source, R.id.view_other_studio, "field 'viewOtherStudio' and method 'onClickOtherStudio'");
        studioView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOtherStudio();
            }
        });
    }

    @Override
    public void unbind() {
        OtherStudiosAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOtherStudio = null;
        target.viewOtherStudio = null;
    }
}
