/*
 * A dialog that walks the user through three star ratings for one ordered item and an optional
 * comment, then posts them as one feedback request. Each rating bar change moves the ViewFlipper
 * one page on and stores the rounded stars in feedbackRequest, in the field for the page just
 * left. The third rating, or any typing in the comment box, enables the submit button. onClick
 * serialises the request and hands it to NetworkClient with the presenter as callback. The
 * presenter reports back through the TrackingView methods here, where onRefresh closes the dialog.
 * ratingTitles and orderDetails are read from the view callbacks, so they need to be set before
 * the dialog is shown.
 */
package com.app.pepperfry.your_orders.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.AnalyticsTracker2;
import com.app.pepperfry.common.base.ui.BaseFragment;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.AppUtils;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.data.model.OrderItem;
import com.app.pepperfry.data.request.RatingRequest;
import com.app.pepperfry.your_orders.presenters.RatingPresenter;
import com.app.pepperfry.your_orders.views.TrackingView;

public class RateTheExperienceDialog extends BaseFragment implements View.OnClickListener, RatingBar.OnRatingBarChangeListener, TrackingView {
    /**
     * Sent as ratingForm along with the first rating, marking which form the feedback came from.
     */
    private final String pageName = "feedback_order_page";
    private TextWatcher commentWatcher = new TextWatcher() {
        @Override // android.text.TextWatcher
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Any text change enables submit, even before all three ratings exist. Clearing the
            // text again never disables it.
            submitRating.setAlpha(1);
            submitRating.setEnabled(true);
        }

        @Override // android.text.TextWatcher
        public final void afterTextChanged(Editable editable) {
        }
    };
    @BindView(R.id.rate_comment)
    EditText rateComment;
    private RatingRequest feedbackRequest;
    @BindView(R.id.rating_bar_0)
    RatingBar ratingBar0;
    @BindView(R.id.rating_bar_1)
    RatingBar ratingBar1;
    @BindView(R.id.rating_bar_2)
    RatingBar ratingBar2;
    @BindView(R.id.rating_count)
    TextView ratingCount;
    @BindView(R.id.rating_title_0)
    TextView ratingTitle0;
    @BindView(R.id.rating_title_1)
    TextView ratingTitle1;
    @BindView(R.id.rating_title_2)
    TextView ratingTitle2;
    @BindView(R.id.rating_title_3)
    TextView ratingTitle3;
    /**
     * Page labels: indexes 0 to 3 fill the four title views, and the array length is the total
     * shown in the counter and caps how far the flipper advances.
     */
    String[] ratingTitles;
    private RatingPresenter presenter;
    @BindView(R.id.submit_rating)
    TextView submitRating;
    @BindView(R.id.viewflipper)
    ViewFlipper viewFlipper;

    OrderItem orderDetails;

    /**
     * Only read for the first counter text; later counter values come from the flipper's displayed
     * child.
     */
    private int currentPage = 0;

    /**
     * The request object lives as long as the dialog and collects each rating as pages advance.
     * The presenter gets this dialog as its view, so network results come back through the
     * TrackingView methods.
     */
    public RateTheExperienceDialog() {
        RatingRequest ratingRequest = new RatingRequest();
        this.feedbackRequest = ratingRequest;
        this.presenter = new RatingPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is only a window to size when the fragment is shown as a dialog; embedded,
        // getDialog() is null.
        if (getDialog() == null) {
            return;
        }
        // Width is fixed to the dp_280 dimension converted to pixels; -2 is WRAP_CONTENT, so the
        // height follows the content.
        getDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.dp_280), -2);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // All setup sits in one catch, so a failure here, such as a null ratingTitles, leaves the
        // remaining steps undone (listeners, submit state, animations) instead of crashing.
        try {
            super.onViewCreated(view, bundle);
            getDialog().getWindow().requestFeature(1);
            // Fewer than four titles throws here; this inner catch lets setup go on with whatever
            // titles were set.
            try {
                this.ratingTitle0.setText(this.ratingTitles[0]);
                this.ratingTitle1.setText(this.ratingTitles[1]);
                this.ratingTitle2.setText(this.ratingTitles[2]);
                this.ratingTitle3.setText(this.ratingTitles[3]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.ratingBar0.setOnRatingBarChangeListener(this);
            this.ratingBar1.setOnRatingBarChangeListener(this);
            this.ratingBar2.setOnRatingBarChangeListener(this);
            // Recolours each bar's stars; the cast assumes the default layered progress drawable.
            tintRatingBar((LayerDrawable) this.ratingBar0.getProgressDrawable());
            tintRatingBar((LayerDrawable) this.ratingBar1.getProgressDrawable());
            tintRatingBar((LayerDrawable) this.ratingBar2.getProgressDrawable());
            // Example: on page 0 with four titles, the counter is given "1" and "4".
            this.ratingCount.setText(getString(R.string.rating_count, this.currentPage + 1 + "", this.ratingTitles.length + ""));
            // Submit starts dimmed and disabled until the third rating or comment typing turns it
            // on.
            this.submitRating.setAlpha(0.2f);
            this.submitRating.setEnabled(false);
            this.submitRating.setOnClickListener(this);
            this.rateComment.addTextChangedListener(this.commentWatcher);
            // Set once, so every later showNext slides the next page in from the right.
            this.viewFlipper.setInAnimation(getContext(), R.anim.in_from_right);
            this.viewFlipper.setOutAnimation(getContext(), R.anim.out_to_left);
            AnalyticsTracker.trackEventLabel("myaccount|rateexperience|" + this.ratingTitles[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A RatingBar progress drawable stacks background, secondary progress and progress at layers
     * 0, 1 and 2. Only the progress layer (filled stars) gets colorPrimary; the other two get the
     * grey. It needs at least three layers.
     */
    private void tintRatingBar(LayerDrawable layerDrawable) {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
        int activeColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int inactiveColor = ContextCompat.getColor(getContext(), R.color.color_e0e0e0);
        layerDrawable.getDrawable(2).setColorFilter(activeColor, mode);
        layerDrawable.getDrawable(1).setColorFilter(inactiveColor, mode);
        layerDrawable.getDrawable(0).setColorFilter(inactiveColor, mode);
    }

    /**
     * Copies the comment into the request and builds the POST to the send_rating endpoint directly
     * from the presenter's fields, using the presenter as the network callback.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AppUtils.hideKeyboard(getActivity());
        this.feedbackRequest.comment = this.rateComment.getText().toString();
        String comment = this.rateComment.getText().toString();
        AnalyticsTracker2.trackEvent(PfApplication.getInstance().getApplicationContext(), "rate experience", "myaccount", comment, "myaccount|rateexperience|comment");
        RatingPresenter ratingPresenter = this.presenter;
        RatingRequest ratingRequest = this.feedbackRequest;
        // The presenter's view is this dialog. If it is null, nothing is sent, and the click only
        // hides the keyboard and logs the comment event.
        if (ratingPresenter.view != null) {
            ratingPresenter.view.onFinish();
            // The built URL is a format pattern whose two placeholders take orderId, then itemId.
            // Both are filled from orderDetails when the first rating is given.
            String url = String.format(UrlBuilder.buildUrl(ApiEndpoint.send_rating.getApi(), null), ratingRequest.orderId, ratingRequest.itemId);
            ApiRequest apiRequest = new ApiRequest(url, "POST");
            apiRequest.useCache = false;
            apiRequest.tag = ApiEndpoint.send_rating.getTag();
            try {
                apiRequest.body = JsonUtils.getGson().toJson(ratingRequest);
                NetworkClient.getInstance().execute(apiRequest, ratingPresenter);
                // Set only after execute returns without throwing.
                ratingPresenter.submitting = true;
            } catch (AppException exception) {
                ratingPresenter.view.onStart2();
                ratingPresenter.onError(exception);
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before super so the EditText no longer calls back into this fragment once its
        // view is torn down.
        this.rateComment.removeTextChangedListener(this.commentWatcher);
        super.onDestroyView();
    }

    /**
     * Called on success, but ignored unless the dialog is visible. It marks the item's rating
     * status "1", thanks the user, and reports -1 (RESULT_OK) to the target fragment with the
     * activity's intent, if a target exists. Then it dismisses the dialog.
     */
    @Override // com.app.pepperfry.your_orders.views.TrackingView
    public final void onRefresh() {
        if (isVisible()) {
            this.orderDetails.itemRating.status = "1";
            Toast.makeText(getContext(), getResources().getString(R.string.thank_you_for_your_feedback), 0).show();
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), -1, getActivity().getIntent());
            }
            dismiss();
        }
    }

    @Override // com.app.pepperfry.your_orders.views.TrackingView
    public final void showEmptyState() {
        Toast.makeText(getContext(), getResources().getString(R.string.server_error), 0).show();
    }

    /**
     * Each rating moves the flipper forward first, so the page just rated is the displayed child
     * minus one. Trace: rating bar 0 on child 0 moves to child 1, and index 0 stores
     * overAllRating. Bar 1 lands on child 2, storing deliveryTimeRating. Bar 2 lands on child 3,
     * storing itemQualityRating and enabling submit. Rounding turns 3.5 stars into "4".
     */
    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (this.viewFlipper.getDisplayedChild() < this.ratingTitles.length) {
            this.viewFlipper.showNext();
        }
        // After the first rating with four titles, this shows "2" of "4".
        this.ratingCount.setText(getString(R.string.rating_count, (this.viewFlipper.getDisplayedChild() + 1) + "", this.ratingTitles.length + ""));
        // Fires only while a later page remains. With four titles that means after the first and
        // second ratings, not the third.
        if (this.ratingTitles.length > this.viewFlipper.getDisplayedChild() + 1) {
            AnalyticsTracker.trackEventLabel("myaccount|rateexperience|" + this.ratingTitles[this.viewFlipper.getDisplayedChild()]);
            String ratingValue = String.valueOf(Math.round(rating));
            // The value is logged under the title of the page just rated, at index child minus
            // one.
            AnalyticsTracker2.trackEvent(PfApplication.getInstance().getApplicationContext(), "rate experience", "myaccount", ratingValue, "myaccount|rateexperience|" + this.ratingTitles[this.viewFlipper.getDisplayedChild() - 1]);
        }
        int displayedChild = this.viewFlipper.getDisplayedChild() - 1;
        if (displayedChild == 0) {
            RatingRequest ratingRequest = this.feedbackRequest;
            // The first rating also copies the item and order ids from orderDetails, which must be
            // set by then.
            ratingRequest.ratingForm = pageName;
            ratingRequest.itemId = this.orderDetails.itemId;
            this.feedbackRequest.orderId = this.orderDetails.orderId;
            this.feedbackRequest.overAllRating = String.valueOf(Math.round(rating));
        } else if (displayedChild == 1) {
            this.feedbackRequest.deliveryTimeRating = String.valueOf(Math.round(rating));
        } else if (displayedChild == 2) {
            this.feedbackRequest.itemQualityRating = String.valueOf(Math.round(rating));
            // Among the ratings, only the third turns submit on.
            this.submitRating.setAlpha(1);
            this.submitRating.setEnabled(true);
        }
    }

    @Override // com.app.pepperfry.your_orders.views.TrackingView
    public final void onError(String message) {
        // hostActivity comes from BaseFragment; 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.hostActivity, "Network Error. Please Retry", 0).show();
    }

    @Override // com.app.pepperfry.your_orders.views.TrackingView
    public final void onEmpty() {
        Toast.makeText(this.hostActivity, "No Internet Connection. Please Retry", 0).show();
    }

    @Override // com.app.pepperfry.common.base.ui.BaseFragment
    public final int getLayoutResId() {
        return R.layout.fragment_rate_the_experience_dialog;
    }

    @Override // com.app.pepperfry.your_orders.views.TrackingView
    public final void onSuccess(Object data) {
    }

    @Override // com.app.pepperfry.your_orders.views.TrackingView
    public final void onStart2() {
    }

    /**
     * Empty, so the onFinish call made before each submit has no visible effect in this dialog.
     */
    @Override // com.app.pepperfry.your_orders.views.TrackingView
    public final void onFinish() {
    }
}
