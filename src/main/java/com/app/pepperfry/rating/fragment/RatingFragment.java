/*
 * Shows a dialog that asks the user to rate their experience on a five-step seek bar, updating a
 * grade text, a 1 to 5 count and an emoji as it moves. Ratings of three or less need a reason
 * picked from a popup list, and reasons tagged 1 also need a typed comment. The rating texts come
 * from a network request when the cached "rating_data" preference is empty, or otherwise from the
 * application's config, and bindRatingData applies them. Submitting hands a RatingSubmitRequest to
 * the presenter, whose result arrives in showRatingResult. The later, cancel and store paths
 * record counts, delays or a store flag in preferences.
 */
package com.app.pepperfry.rating.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.base.ui.BaseDialogFragment;
import com.app.pepperfry.common.exception.AppException;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.ApiRequest;
import com.app.pepperfry.common.network.NetworkClient;
import com.app.pepperfry.common.network.RequestExecutor;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.AppUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.util.ScreenUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.home.widgets.ProgressWheel;
import com.app.pepperfry.rating.adapter.RatingCommentAdapter;
import com.app.pepperfry.rating.model.RatingGrade;
import com.app.pepperfry.rating.model.RatingPopup;
import com.app.pepperfry.rating.model.RatingReason;
import com.app.pepperfry.rating.model.RatingResponse;
import com.app.pepperfry.rating.model.RatingSubmitRequest;
import com.app.pepperfry.rating.model.RatingTextConfig;
import com.app.pepperfry.rating.presenter.RatingPresenter;
import com.app.pepperfry.rating.view.RatingView;

import java.util.List;

public class RatingFragment extends BaseDialogFragment implements RatingView {
    public static final String TAG = "RatingFragment";
    @BindView(R.id.progressWheel)
    protected ProgressWheel progressWheel;
    /**
     * onViewCreated attaches this fragment as the presenter's view and onDestroyView detaches it,
     * so the presenter refers to this fragment only between those two calls.
     */
    private final RatingPresenter presenter = new RatingPresenter();
    /**
     * Built lazily by setupReasonSpinner and reused later; it stays null when no reasons were
     * supplied, and then onSpinnerClick and onReasonSelected do nothing.
     */
    private ListPopupWindow reasonPopup;
    @BindView(R.id.spinnerLayout)
    View spinnerLayout;
    @BindView(R.id.commentLayout)
    View commentLayout;
    @BindView(R.id.ratingMeanTxt)
    TextView ratingMeanTxt;
    @BindView(R.id.ratingCount)
    TextView ratingCountTxt;
    @BindView(R.id.rateYourExpTxt)
    TextView rateYourExpTxt;
    @BindView(R.id.imogi)
    ImageView imogi;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.commentEdt)
    EditText commentEdtTxt;
    /**
     * Reset to "NA" on each submit and replaced by the trimmed text only when the chosen reason
     * has tag 1.
     */
    private String comment;
    @BindView(R.id.spinnerTxt)
    TextView spinnerTxt;
    /**
     * The 1 to 5 rating last submitted, which showRatingResult reads to decide whether to offer
     * the store buttons; it is 0 before any submit.
     */
    private int rating;
    @BindView(R.id.mayBeLaterTxt)
    TextView mayBeLaterTxt;
    @BindView(R.id.submitTxt)
    TextView submitTxt;
    private RatingCommentAdapter reasonAdapter;
    /**
     * Null until a reason is picked, and onSubmitClick refuses ratings of three or less while it
     * is null; it is not cleared when the rating later rises.
     */
    private RatingReason selectedReason;

    public RatingFragment() {
    }

    // Shows the comment box only for ratings of three or less
    private Runnable hideCommentTask = new Runnable() {
        @Override
        public void run() {
            // Progress is zero-based, so progress 2 is the rating 3 that onSubmitClick sends: 0 to
            // 2 show the box, and 3 or 4 hide it.
            if (seekBar.getProgress() <= 2)
                commentLayout.setVisibility(View.VISIBLE);
            else
                commentLayout.setVisibility(View.GONE);
        }
    };

    public static RatingFragment newInstance() {
        RatingFragment fragment = new RatingFragment();
        return fragment;
    }

    /**
     * Expects a RatingResponse; any other type throws ClassCastException at the cast.
     */
    @Override
    public final void onSuccess(Object data) {
        bindRatingData((RatingResponse) data);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sets up the dialog window before the layout is inflated, because window features must be
     * requested before content is added. Outside touches cannot cancel the dialog until
     * showRatingResult allows it for low ratings.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // With TOP gravity, y moves the dialog 150 pixels down from the top of the screen.
        wlp.y = 150;
        window.setAttributes(wlp);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setView(this);
        // A missing or empty cached string triggers a fetch of the rating texts; otherwise the
        // config the application already holds is bound at once.
        if (!StringUtils.isNonEmptyString(PrefUtils.getString("rating_data"))) {
            // No cached rating texts, fetch them
            BasePresenter basePresenter = presenter;
            ((RatingView) basePresenter.view).onFinish();
            RequestExecutor executor = NetworkClient.getInstance();
            String url = UrlBuilder.buildUrl(ApiEndpoint.rating_text_data.getApi(), null);
            ApiRequest request = new ApiRequest(url, "GET");
            request.tag = ApiEndpoint.rating_text_data.getTag();
            try {
                // The presenter is the request's callback; nothing is bound in this method on this
                // path.
                executor.execute(request, basePresenter);
                return;
            } catch (AppException e) {
                e.printStackTrace();
                Log.i(RatingPresenter.TAG, "internet is not available");
                ((RatingView) basePresenter.view).onEmpty();
                return;
            }
        }
        // bindRatingData returns at once if this config is null.
        bindRatingData(PfApplication.getInstance().ratingConfig);
    }

    private void bindRatingData(RatingResponse data) {
        if (data == null)
            return;
        final RatingPopup ratingPopup = data.rating;
        if (ratingPopup == null)
            return;
        // setProgress runs while max is still the default 100, so 4 is accepted; after setMax(4)
        // the bar covers 0 to 4 and starts at rating 5. Both calls come before the listener is
        // attached, so neither fires a callback.
        seekBar.setProgress(4);
        seekBar.setMax(4);

        // The grade list needs at least five entries, because the listener indexes it with
        // progress up to 4; the starting texts come from its last entry and its size.
        final List<RatingGrade> items = ratingPopup.points;
        if (items != null) {
            final int count = items.size();
            ratingMeanTxt.setText(items.get(count - 1).grade);
            ratingCountTxt.setText(String.valueOf(count));
            // Emojis run from rating 5 down to 1, so index count - progress - 1 reverses the bar:
            // with five grades, progress 4 picks index 0 (rating_5_emoji) and progress 0 picks
            // index 4.
            final int[] emojiIds = {R.drawable.rating_5_emoji, R.drawable.rating_4_emoji, R.drawable.rating_3_emoji, R.drawable.rating_2_emoji, R.drawable.rating_1_emoji};

            Handler mHandler = new Handler();
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    ratingMeanTxt.setText(items.get(progress).grade);
                    ratingCountTxt.setText(String.valueOf(progress + 1));
                    imogi.setImageResource(emojiIds[count - progress - 1]);
                    // Dropping any pending run before reposting means the comment box updates only
                    // after the bar has stayed still for 600 ms, however many steps a drag passes.
                    mHandler.removeCallbacks(hideCommentTask);
                    mHandler.postDelayed(hideCommentTask, 600);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        setupReasonSpinner(ratingPopup.reasons);
        // Hidden here because the bar starts at rating 5 and no listener callback ran
        // hideCommentTask for that starting value.
        commentLayout.setVisibility(View.GONE);
        String header = ratingPopup.header;
        // Server texts replace the layout's defaults only when non-empty.
        if (StringUtils.isNonEmptyString(header))
            rateYourExpTxt.setText(header);
        String cancel = ratingPopup.cancel;
        if (StringUtils.isNonEmptyString(cancel))
            mayBeLaterTxt.setText(cancel);
        String send = ratingPopup.send;
        if (StringUtils.isNonEmptyString(send))
            submitTxt.setText(send);

        // Any edit restores the grey background, which clears the red stroke that onSubmitClick
        // sets when a required comment is missing.
        commentEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                commentEdtTxt.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_rounded_solid_bg));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Does nothing for a null or empty list, and any earlier popup is kept as it was. The popup
     * opens under spinnerLayout and is modal, so it takes input focus while open.
     */
    private void setupReasonSpinner(final List<RatingReason> reasons) {
        if (reasons == null || reasons.size() == 0)
            return;
        if (reasonPopup == null) {
            reasonPopup = new ListPopupWindow(hostActivity);
        }
        reasonPopup.setAnchorView(spinnerLayout);
        reasonPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_rounded_grey_corner_white_shape));

        reasonPopup.setOnItemClickListener((parent, view, position, id) -> onReasonSelected(reasons, parent, view, position, id));
        reasonPopup.setModal(true);
        // Width is 50 dp per reason beyond the first, converted to pixels: four reasons give 150
        // dp and a single reason gives 0.
        int width = (int) ScreenUtils.dpToPx((reasons.size() - 1) * 50, hostActivity);
        reasonPopup.setContentWidth(width);

        // A new adapter is built on every call, even when the popup itself is reused.
        reasonAdapter = new RatingCommentAdapter(hostActivity, this, reasons);
        reasonPopup.setAdapter(reasonAdapter);

    }

    /**
     * Indexes the same list the adapter was built from. A reason with tag 1 shows the comment
     * field and any other tag hides it, both after 300 ms; this toggles the text field itself,
     * while hideCommentTask toggles commentLayout by rating.
     */
    private void onReasonSelected(List<RatingReason> reasons, AdapterView parent, View view, int position, long id) {
        if (reasonPopup == null)
            return;
        reasonPopup.dismiss();
        selectedReason = reasons.get(position);
        spinnerTxt.setText(selectedReason.text);
        if (reasons.get(position).tag == 1) {
            commentEdtTxt.postDelayed(() -> showComment(), 300);
        } else {
            commentEdtTxt.postDelayed(() -> hideComment(), 300);
        }
    }


    private void showComment() {
        commentEdtTxt.setVisibility(View.VISIBLE);
    }

    private void hideComment() {
        commentEdtTxt.setVisibility(View.GONE);
    }


    @OnClick(R.id.spinnerLayout)
    public void onSpinnerClick(View view) {
        if (reasonPopup == null)
            return;
        reasonPopup.show();
    }

    @OnClick(R.id.mayBeLaterTxt)
    public void onMayBeLaterClick(View view) {
        // The shown count picks the next wait from timeInterval, given in minutes; for example, 5
        // becomes 300000 ms. Nothing is stored when the list has no entry at that index.
        int count = PrefUtils.getInt("rating_shown_count");
        List<Integer> delay_time = PfApplication.getInstance().homeConfig.timeInterval;
        if (delay_time != null && delay_time.size() > count) {
            PrefUtils.putInt("rating_time_needed", delay_time.get(count) * 60 * 1000);
            PrefUtils.putLong("rating_time_start", System.currentTimeMillis());
        }
        // Unlike onCancel, this path does not increment rating_shown_count, and dismiss() does not
        // run onCancel.
        AnalyticsTracker.trackCustomEvent("False", "NA", "NA", "NA", PrefUtils.getString("screen_name"), "False", "False", "True");
        RatingSubmitRequest request = new RatingSubmitRequest();
        request.notNow = 1;
        request.layout = PrefUtils.getString("screen_name");
        request.proceededToStore = 0;
        // Passes true, as onRateUsClick does, while onSubmitClick passes false.
        presenter.submitRating(request, true);
        dismiss();
    }


    /**
     * The rating is progress + 1. Ratings of three or less need a reason, and reasons with tag 1
     * need a non-blank comment; a failed check shows a toast and returns unsent. For example,
     * progress 2 gives rating 3, which needs a reason, while progress 3 gives rating 4, which
     * sends no reason even if one was picked.
     */
    @OnClick(R.id.submitTxt)
    public void onSubmitClick(View view) {
        RatingSubmitRequest request = new RatingSubmitRequest();
        comment = "NA";
        request.proceededToStore = request.notNow = 0;
        request.layout = PrefUtils.getString("screen_name");
        int rating = seekBar.getProgress() + 1;
        request.rating = rating;
        if (rating <= 3) {
            if (selectedReason == null) {
                Toast.makeText(hostActivity, "Please select a reason", Toast.LENGTH_SHORT).show();
                return;
            }
            request.reason = selectedReason.text;
            if (selectedReason.tag == 1) {
                comment = commentEdtTxt.getText().toString().trim();
                if (comment.length() <= 0) {
                    // Clearing the field fires the text watcher, which sets the grey background,
                    // so the red stroke must be applied after it; clearing also empties input that
                    // was only whitespace.
                    commentEdtTxt.setText(null);
                    Toast.makeText(hostActivity, "Please enter comment", Toast.LENGTH_SHORT).show();
                    commentEdtTxt.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_rounded_solid_red_stroke_bg));
                    return;
                }
                request.comments = comment.trim();
            }
            AnalyticsTracker.trackCustomEvent("False", String.valueOf(rating), comment, selectedReason.text, PrefUtils.getString("screen_name"), "False", "False", "False");
        } else {
            AnalyticsTracker.trackCustomEvent("False", String.valueOf(rating), "NA", "NA", PrefUtils.getString("screen_name"), "False", "False", "False");
        }
        // Saved for showRatingResult, which offers the store only for ratings above three.
        this.rating = rating;
        presenter.shouldRateOnStore = false;
        presenter.submitRating(request, false);
    }

    /**
     * Shows the progress wheel; onStart2 hides it.
     */
    @Override
    public final void onFinish() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStart2() {
        progressWheel.setVisibility(View.GONE);
    }

    /**
     * Hides the wheel only while the fragment is attached and the message is non-empty, but shows
     * the toast in every case.
     */
    @Override
    public final void showError(String errorMessage) {
        if (getActivity() != null && StringUtils.isNonEmptyString(errorMessage)) {
            onStart2();
        }
        Toast.makeText(hostActivity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing once the fragment is detached from its activity.
     */
    @Override
    public final void onEmpty() {
        if (getActivity() != null) {
            onStart2();
            Toast.makeText(hostActivity, "Internet not available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Needs both an attached activity and a non-empty message; otherwise nothing happens.
     */
    @Override
    public final void onError(String errorMessage) {
        if (getActivity() != null && StringUtils.isNonEmptyString(errorMessage)) {
            onStart2();
            Toast.makeText(hostActivity, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_rating;
    }

    /**
     * Set as a click listener only in showRatingResult, for ratings above three. Marks the store
     * visit in preferences, sends proceededToStore = 1, then opens the store and closes the
     * dialog.
     */
    private void onRateUsClick(View view) {
        PrefUtils.putBoolean("rating_play_store_done", true);
        AnalyticsTracker.trackCustomEvent("False", "NA", "NA", "NA", PrefUtils.getString("screen_name"), "True", "False", "False");
        RatingSubmitRequest request = new RatingSubmitRequest();
        request.notNow = 0;
        request.proceededToStore = 1;
        request.layout = PrefUtils.getString("screen_name");
        presenter.submitRating(request, true);
        AppUtils.openPlayStore((Context) hostActivity);
        dismiss();
    }

    /**
     * Only records the analytics event and closes the dialog; nothing goes to the presenter.
     */
    private void onNoThanksClick(View view) {
        AnalyticsTracker.trackCustomEvent("False", "NA", "NA", "NA", PrefUtils.getString("screen_name"), "False", "True", "False");
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches from the presenter so it no longer holds this fragment once the views are gone.
        presenter.view = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs when the dialog is cancelled, not on dismiss(). The count is incremented first and the
     * new value picks the delay: with count 0 and timeInterval [5, 10, 30], the count becomes 1
     * and 10 minutes is stored as 600000 ms; with no entry at the new count, only the count is
     * saved.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        int count = PrefUtils.getInt("rating_shown_count");
        count += 1;
        PrefUtils.putInt("rating_shown_count", count);
        List<Integer> delay_time = PfApplication.getInstance().homeConfig.timeInterval;
        if (delay_time != null && delay_time.size() > count) {
            PrefUtils.putInt("rating_time_needed", delay_time.get(count) * 60 * 1000);
            PrefUtils.putLong("rating_time_start", System.currentTimeMillis());
        }
    }

    /**
     * Expects a RatingTextConfig. The shown count is set to the stored maximum even when the
     * fragment is detached. These result views are looked up through the dialog because they are
     * not bound fields.
     */
    @Override
    public final void showRatingResult(Object data) {
        final RatingTextConfig ratingTextConfig = (RatingTextConfig) data;
        PrefUtils.putInt("rating_shown_count", PrefUtils.getInt("rating_shown_count_max"));
        if (getActivity() != null) {
            getDialog().findViewById(R.id.preRatingLayout).setVisibility(View.GONE);
            getDialog().findViewById(R.id.postRatingLayout).setVisibility(View.VISIBLE);
            String messageHeader = ratingTextConfig.messageHeader;
            if (StringUtils.isNonEmptyString(messageHeader))
                ((TextView) getDialog().findViewById(R.id.thankYou)).setText(messageHeader);

            String messageBody = ratingTextConfig.messageBody;
            if (StringUtils.isNonEmptyString(messageBody))
                ((TextView) getDialog().findViewById(R.id.thanksTxt)).setText(messageBody);
            Button rateUsBtn = (Button) getDialog().findViewById(R.id.rateUsBtn);
            TextView noThanksTxt = (TextView) getDialog().findViewById(R.id.noThanksTxt);
            // Ratings of four or five get the store and no-thanks buttons; lower ratings get
            // neither.
            if (rating > 3) {
                rateUsBtn.setVisibility(View.VISIBLE);
                noThanksTxt.setVisibility(View.VISIBLE);
                String submitButtonText = ratingTextConfig.submitButtonText;
                if (StringUtils.isNonEmptyString(submitButtonText))
                    rateUsBtn.setText(submitButtonText);
                rateUsBtn.setOnClickListener(this::onRateUsClick);
                String cancelButtonText = ratingTextConfig.cancelButtonText;
                if (StringUtils.isNonEmptyString(cancelButtonText))
                    noThanksTxt.setText(cancelButtonText);
                noThanksTxt.setOnClickListener(this::onNoThanksClick);

            } else {
                rateUsBtn.setVisibility(View.GONE);
                noThanksTxt.setVisibility(View.GONE);
                // With no buttons shown, an outside touch can now cancel the dialog, which runs
                // onCancel.
                getDialog().setCanceledOnTouchOutside(true);
            }
        }
    }
}
