/*
 * Wires the three icon views and the header of SocialFooterView from source. Each icon is found
 * once, cast to ImageView and stored in its field. It then gets a DebouncingOnClickListener that
 * calls the matching onClickImage method. unbind nulls the four view fields and the target.
 */
package com.app.pepperfry.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class SocialFooterView_ViewBinding implements Unbinder {

    private SocialFooterView target;

    private View imageOneView;

    private View imageTwoView;

    private View imageThreeView;

    /**
     * Every id must be present in source. A missing one throws before later lookups run, so
     * footerHeader, which is looked up last, is then never set.
     */
    public SocialFooterView_ViewBinding(SocialFooterView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.image_one, "field 'imgOne' and method 'onClickImageOne'");
        target.imgOne = Utils.castView(view, R.id.image_one, "field 'imgOne'",
                                              ImageView.class);
        imageOneView = view;
        // The debouncing listener keeps rapid repeated taps from each running the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickImageOne();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_two, "field 'imgTwo' and method 'onClickImageTwo'");
        target.imgTwo = Utils.castView(view, R.id.image_two, "field 'imgTwo'",
                                              ImageView.class);
        imageTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickImageTwo();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_three, "field 'imgThree' and method 'onClickImageThree'");
        target.imgThree = Utils.castView(view, R.id.image_three, "field 'imgThree'",
                                                ImageView.class);
        imageThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickImageThree();
            }
        });
        target.footerHeader = Utils.findRequiredViewAsType(source, R.id.footer_header,
                                                  "field 'footerHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        SocialFooterView target = this.target;
        // Throws on a second call, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgOne = null;
        target.imgTwo = null;
        target.imgThree = null;
        target.footerHeader = null;
    }
}
