/*
 * Binds the four views of NetworkErrorFragment from source by id, throwing when an id is missing
 * or has the wrong type. Clicks on tvEmptyButton go to onClickTryAgain through a
 * DebouncingOnClickListener. unbind nulls the four fields and the fragment reference, and works
 * only once.
 */
package com.app.pepperfry.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class NetworkErrorFragment_ViewBinding implements Unbinder {

    private NetworkErrorFragment target;

    private View tryAgainView;

    public NetworkErrorFragment_ViewBinding(NetworkErrorFragment target, View source) {
        this.target = target;

        View view;
        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle,
                                              "field 'tvEmptyTitle'", TextView.class);
        target.tvEmptyMesage = Utils.findRequiredViewAsType(source, R.id.tvEmptyMessage,
                                               "field 'tvEmptyMesage'", TextView.class);
        target.imvEmptyLogo = Utils.findRequiredViewAsType(source, R.id.ivEmptyLogo,
                                              "field 'imvEmptyLogo'", ImageView.class);
        // tvEmptyButton is both a field and a click target, so it is found once as a plain View,
        // then cast, and that same View gets the listener.
        view = Utils.findRequiredView(source, R.id.tvEmptyButton,
                               "field 'tvEmptyButton' and method 'onClickTryAgain'");
        target.tvEmptyButton = Utils.castView(view, R.id.tvEmptyButton,
                                                "field 'tvEmptyButton'", TextView.class);
        tryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickTryAgain();
            }
        });
    }

    @Override
    public void unbind() {
        NetworkErrorFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmptyTitle = null;
        target.tvEmptyMesage = null;
        target.imvEmptyLogo = null;
        target.tvEmptyButton = null;
    }
}
