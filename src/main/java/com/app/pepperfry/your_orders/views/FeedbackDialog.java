/*
 * Collects an order rating from a seek bar and a text comment, then posts them as JSON to the
 * feedback endpoint. Submit checks first that a rating is given, then that the comment is not
 * empty, and only then sends the request. The presenter is the network callback and reports back
 * through the FeedbackView methods: onSuccess thanks the user and closes the dialog, while onError
 * and onEmpty show a toast. onStart sizes the dialog window each time it starts.
 */
package com.app.pepperfry.your_orders.views;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.base.ui.BaseFragment;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.data.request.FeedbackRequest;
import com.app.pepperfry.your_orders.presenters.FeedbackPresenter;

public class FeedbackDialog extends BaseFragment implements View.OnClickListener, FeedbackView {
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.feedback_comment)
    EditText feedbackComment;
    @BindView(R.id.feedback_submit)
    Button feedbackSubmit;
    @BindView(R.id.cancel_button)
    Button cancelButton;

    private String orderId;
    /**
     * Built with the field; its view is attached in onViewCreated, and onClick sends nothing while
     * it is null.
     */
    private FeedbackPresenter presenter = new FeedbackPresenter();

    public FeedbackDialog() {
        // Required empty public constructor
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_feedback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setView(this);
        // Progress is set to 0 and then raised by one, so it starts at 1; after setMax(11) the
        // range is 0 to 11, and submit rejects only 0.
        seekBar.setProgress(0);
        seekBar.incrementProgressBy(1);
        seekBar.setMax(11);

        // Hides the dialog window's title; this needs getDialog() to be non-null here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        feedbackSubmit.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.feedback_submit:
                int seekBarProgress = seekBar.getProgress();

                // Rating is checked before the comment, so a zero rating is reported even when the
                // comment is empty.
                if (seekBarProgress <= 0)
                    Toast.makeText(getActivity(), getString(R.string.kindly_rate_the_feedback), Toast.LENGTH_SHORT).show();
                else {

                    String commentFeedback = feedbackComment.getText().toString();

                    if (commentFeedback.isEmpty())
                        Toast.makeText(getActivity(), getString(R.string.enter_your_comment), Toast.LENGTH_SHORT).show();
                    else {
                        // The rating is sent as a string, for example "7" for progress 7.
                        FeedbackRequest feedbackRequest = new FeedbackRequest(orderId, String.valueOf(seekBarProgress), feedbackComment.getText().toString());
                        FeedbackPresenter presenter = this.presenter;
                        if (presenter.view != null) {
                            // Signals the start of the request to the view; this class's onStart2
                            // does nothing.
                            presenter.view.onStart2();
                            String url = UrlBuilder.buildUrl(ApiEndpoint.post_feedback.getApi(), null);
                            ApiRequest request = new ApiRequest(url, "POST");
                            // Feedback posts skip the cache, and the endpoint tag labels the
                            // request.
                            request.useCache = false;
                            request.tag = ApiEndpoint.post_feedback.getTag();
                            try {
                                // Serialising inside the try lets an AppException from Gson or the
                                // client end the request through the catch.
                                request.body = JsonUtils.getGson().toJson(feedbackRequest);
                                NetworkClient.getInstance().execute(request, presenter);
                                // submitting is set only after execute returns normally; on
                                // AppException it stays unset and the view is told the request
                                // finished.
                                presenter.submitting = true;
                            } catch (AppException e) {
                                // Ends the request on the view before reporting the error through
                                // the presenter.
                                presenter.view.onFinish();
                                presenter.onError(e);
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case R.id.cancel_button:
                // Cancel closes the dialog without sending anything.
                dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // With no dialog there is no window to size.
        if (getDialog() == null) {
            return;
        }

        int dialogWidth = getResources().getDimensionPixelSize(R.dimen.dp_280);
        // Fixes the width at 280dp and lets the height wrap its content.
        getDialog().getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onStart2() {

    }

    @Override
    public final void onFinish() {

    }

    @Override
    public final void onEmpty() {
        // An empty result is shown to the user as a network error.
        Toast.makeText(getActivity(), "Network Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object object) {
        Toast.makeText(getActivity(), "Thank You For Your Feedback", Toast.LENGTH_SHORT).show();
        // The dialog closes only after a successful post; errors leave it open for another try.
        dismiss();
    }
}
