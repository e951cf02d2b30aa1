/*
 * Adds the all-events click handling on top of the base studio fragment's bindings. The
 * constructor first lets the parent bind the shared views. It then looks up the button and
 * forwards debounced clicks to onClickAllEvents. unbind removes that listener before handing over
 * to the parent's unbind.
 */
package com.app.pepperfry.studio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.studio.ui.BaseStudioFragment_ViewBinding;

public class StudioDetailFragment_ViewBinding extends BaseStudioFragment_ViewBinding {
    private StudioDetailFragment target;
    /**
     * Kept so unbind can detach the listener from the same view it was set on.
     */
    private View allEventsButton;

    public StudioDetailFragment_ViewBinding(StudioDetailFragment fragment, View view) {
        super(fragment, view);
        this.target = fragment;

        allEventsButton = Utils.findRequiredView(view, R.id.bAllEvevnts, "method 'onClickAllEvents'");
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double
        // tap opens the events only once.
        allEventsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                fragment.onClickAllEvents();
            }
        });

    }

    public void unbind() {
        StudioDetailFragment studioDetailFragment = this.target;
        if (studioDetailFragment != null) {
            this.target = null;

            this.allEventsButton.setOnClickListener(null);
            this.allEventsButton = null;

        }
        // Runs even when this binding was already cleared, so the parent still releases its own
        // fields.
        super.unbind();
    }
}
