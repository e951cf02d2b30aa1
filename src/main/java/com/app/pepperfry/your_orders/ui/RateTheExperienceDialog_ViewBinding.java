/*
 * Binds RateTheExperienceDialog's eleven view fields from the dialog's layout and nulls them on
 * unbind. These are the four titles, the three rating bars, the counter, the submit button, the
 * comment box and the flipper. The dialog's onViewCreated dereferences all of them, so they must
 * be bound by then.
 */
package com.app.pepperfry.your_orders.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class RateTheExperienceDialog_ViewBinding implements Unbinder {
    private RateTheExperienceDialog target;

    
    /**
     * Each view is required and cast to the field's type; a missing id or a different class throws
     * with the field name in the message. No listeners are attached here, because the dialog wires
     * the rating bars, submit button and text watcher itself in onViewCreated.
     */
    public RateTheExperienceDialog_ViewBinding(RateTheExperienceDialog rateTheExperienceDialog, View view) {
        this.target = rateTheExperienceDialog;
        rateTheExperienceDialog.ratingTitle0 = Utils.findRequiredViewAsType(view, R.id.rating_title_0, "field 'ratingTitle0'", TextView.class);
        rateTheExperienceDialog.ratingBar0 = Utils.findRequiredViewAsType(view, R.id.rating_bar_0, "field 'ratingBar0'", RatingBar.class);
        rateTheExperienceDialog.ratingTitle1 = Utils.findRequiredViewAsType(view, R.id.rating_title_1, "field 'ratingTitle1'", TextView.class);
        rateTheExperienceDialog.ratingBar1 = Utils.findRequiredViewAsType(view, R.id.rating_bar_1, "field 'ratingBar1'", RatingBar.class);
        rateTheExperienceDialog.ratingTitle2 = Utils.findRequiredViewAsType(view, R.id.rating_title_2, "field 'ratingTitle2'", TextView.class);
        rateTheExperienceDialog.ratingBar2 = Utils.findRequiredViewAsType(view, R.id.rating_bar_2, "field 'ratingBar2'", RatingBar.class);
        rateTheExperienceDialog.ratingTitle3 = Utils.findRequiredViewAsType(view, R.id.rating_title_3, "field 'ratingTitle3'", TextView.class);
        rateTheExperienceDialog.ratingCount = Utils.findRequiredViewAsType(view, R.id.rating_count, "field 'ratingCount'", TextView.class);
        rateTheExperienceDialog.submitRating = Utils.findRequiredViewAsType(view, R.id.submit_rating, "field 'submitRating'", TextView.class);
        rateTheExperienceDialog.rateComment = Utils.findRequiredViewAsType(view, R.id.rate_comment, "field 'rateComment'", EditText.class);
        rateTheExperienceDialog.viewFlipper = Utils.findRequiredViewAsType(view, R.id.viewflipper, "field 'viewFlipper'", ViewFlipper.class);
    }

    
    /**
     * Only the first call clears; a second finds target null and throws. The dialog's
     * onDestroyView dereferences rateComment, so unbinding has to come after it.
     */
    public void unbind() {
        RateTheExperienceDialog rateTheExperienceDialog = this.target;
        if (rateTheExperienceDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        rateTheExperienceDialog.ratingTitle0 = null;
        rateTheExperienceDialog.ratingBar0 = null;
        rateTheExperienceDialog.ratingTitle1 = null;
        rateTheExperienceDialog.ratingBar1 = null;
        rateTheExperienceDialog.ratingTitle2 = null;
        rateTheExperienceDialog.ratingBar2 = null;
        rateTheExperienceDialog.ratingTitle3 = null;
        rateTheExperienceDialog.ratingCount = null;
        rateTheExperienceDialog.submitRating = null;
        rateTheExperienceDialog.rateComment = null;
        rateTheExperienceDialog.viewFlipper = null;
    }
}
