/*
 * Runs a three-step AR gesture tutorial. onViewCreated builds the drag, pinch and tap steps and
 * passes them to onSuccess, which resets to the first step; each tap on the next button then
 * advances one step, and a tap after the last step dispatches the "home" tag. currentStep counts
 * steps already shown, so the animation and texts come from the step just before the increment.
 */
package com.app.pepperfry.ar_view.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.app.pepperfry.R;
import com.app.pepperfry.ar_view.model.ArSlotInfo;
import com.app.pepperfry.ar_view.presenter.ArEmptyPresenter;
import com.app.pepperfry.ar_view.contract.ArInfoListView;
import com.app.pepperfry.common.base.ui.ToolbarFragment;
import com.app.pepperfry.common.mvp.BasePresenter;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.home.navigation.BottomNavController;

import java.util.ArrayList;
import java.util.List;

public class ArTuteFragment extends ToolbarFragment implements ArInfoListView {

    @BindView(R.id.vpArTute)
    LottieAnimationView exoPlayerView;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvScreenTitle)
    TextView title;
    @BindView(R.id.tvScreenSubtitle)
    TextView subTitle;

    /**
     * Created in onCreate with this fragment as its view; onViewCreated reads that view back to
     * deliver the steps.
     */
    private ArEmptyPresenter presenter;
    private List<ArSlotInfo> tutorials;
    /**
     * Number of steps shown so far, from 0 to 3; it is also the index of the next step to show.
     */
    private int currentStep = 0;

    public static ArTuteFragment newInstance() {
        return new ArTuteFragment();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_ar_tute;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ArEmptyPresenter(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the bottom bar and search button while the tutorial is open.
        BottomNavController.getInstance().hideBottomBar();
        BottomNavController.getInstance().hideSearchButton();
        BasePresenter basePresenter = presenter;
        // Tutorial steps in order: drag, pinch to zoom, tap
        List<ArSlotInfo> steps = new ArrayList<>();
        ArSlotInfo dragStep = new ArSlotInfo(R.string.ar_drag_title,
                R.string.ar_drag_subtitle, "ar_tut_drag.json");
        ArSlotInfo zoomStep = new ArSlotInfo(R.string.ar_zoom_title,
                R.string.ar_zoom_subtitle, "ar_tut_pinch.json");
        ArSlotInfo tapStep = new ArSlotInfo(R.string.ar_tap_title,
                R.string.ar_tap_subtitle, "ar_tut_touch.json");
        steps.add(dragStep);
        steps.add(zoomStep);
        steps.add(tapStep);
        // The steps go straight to this fragment's own onSuccess through the presenter's
        // view, which shows step one at once.
        if (basePresenter.view != null) {
            ((ArInfoListView) basePresenter.view).onSuccess(steps);
        }
    }

    @OnClick(R.id.tvNext)
    public void onNextClick(View view) {
        // After the third step currentStep is 3, so this tap leaves the tutorial instead of
        // indexing past the list.
        boolean finishScreen = currentStep >= 3;
        if (finishScreen) {
            Navigator.getInstance().dispatchTag("home");
        } else {
            advanceStep();
        }
    }

    /**
     * Shows the step at currentStep, then moves the counter; trace: onSuccess shows step 0 and
     * sets 1, two taps show steps 1 and 2 and set 3, where the label switches to got_it.
     */
    private void advanceStep() {
        playCurrentAnimation();
        showStepText();
        currentStep++;
        if (currentStep == 3) {
            tvNext.setText(R.string.got_it);
        } else {
            tvNext.setText(R.string.next);
        }
    }

    private void showStepText() {
        // tutorials must hold at least currentStep + 1 entries; the step's index fills the title
        // and count fills the subtitle.
        ArSlotInfo info = tutorials.get(currentStep);
        title.setText(info.index);
        subTitle.setText(info.count);
    }

    private void playCurrentAnimation() {
        // Cancels the running animation before swapping in the step's animation file from label,
        // then loops it until the next step.
        exoPlayerView.cancelAnimation();
        exoPlayerView.setAnimation(tutorials.get(currentStep).label);
        exoPlayerView.loop(true);
        exoPlayerView.playAnimation();
    }

    @Override
    public final void onSuccess(List<ArSlotInfo> arCategoryList) {
        // A null or empty list is ignored, leaving the screen as it was.
        if (arCategoryList != null && !arCategoryList.isEmpty()) {
            tutorials = arCategoryList;
            currentStep = 0;
            advanceStep();
        }
    }

    @Override
    public final void onError(String error) {

    }

    @Override
    public final void onEmpty() {

    }
}
