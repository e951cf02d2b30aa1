/*
 * Base screen activity that inflates the subclass layout, binds views, and measures how long
 * screens stay in front for the rating prompt. It also owns one reusable loading dialog. onResume
 * stores a start time and onPause adds the elapsed time to a running total, so the two must stay
 * paired. showLoader builds the dialog lazily on first use and hideLoader only dismisses it. The
 * two rating hooks are empty here so subclasses can override them.
 */
package com.app.pepperfry.common.base.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.app.pepperfry.R;
import com.app.pepperfry.common.util.AppInitializer;
import com.app.pepperfry.common.util.AppUtils;
import com.app.pepperfry.common.util.KeyboardUtils;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.rating.model.RatingResponse;
import com.crashlytics.android.Crashlytics;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created on the first showLoader call and reused afterwards; null until then, which is why
     * hideLoader checks it.
     */
    private AlertDialog loaderDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("PFBaseActivity PepPerf", "onCreate");
        //noinspection ResourceType
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
    }

    @NonNull
    protected abstract int getLayoutResId();

    @Override
    public void onStart() {
        // Any exception from the framework's onStart is printed and swallowed, so the activity
        // keeps running.
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showGenericError() {
        // Any failure while showing the toast is printed and logged to Crashlytics instead of
        // being thrown.
        showToast(getString(R.string.something_went_wrong), Toast.LENGTH_LONG);
    }

    protected final void showToast(String message, int length) {
        try {
            Toast.makeText(this, message, length).show();
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.shouldShowRating()) {
            // Marks when this screen came to the front; onPause reads it back to add the time
            // spent.
            PrefUtils.putLong("rating_time_start", System.currentTimeMillis());
        }
    }

    @Override
    public void onPause() {
        // Hides the keyboard while the focused view is still known, before the activity is paused.
        KeyboardUtils.hideKeyboardForView(this, getCurrentFocus());
        if (AppUtils.shouldShowRating()) {
            long currentTime = System.currentTimeMillis();
            long lastTime = PrefUtils.getLong("rating_time_start"); //Saved start time
            // For example, a stored count of 2000 ms, a start at 10000 and a pause at 13000 give
            // 2000 + 3000 = 5000.
            long newCount = PrefUtils.getLong("rating_time_count") + (currentTime - lastTime);
            PrefUtils.putLong("rating_time_count", newCount);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void showLoader(Boolean isSessionExpiry) {
        if (loaderDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Get the layout inflater
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflate and set the layout for the dialog
            // Pass null as the parent view because its going in the dialog layout
            View view = inflater.inflate(R.layout.waiting_dialog, null);
            builder.setView(view);
            LottieAnimationView lav = view.findViewById(R.id.lavLoader);
            if (lav != null) {
                // Uses the composition AppInitializer already loaded when there is one; otherwise
                // the animation is loaded from the asset file.
                if (AppInitializer.composition == null) {
                    lav.setAnimation("pf_loader.json");
                } else {
                    lav.setComposition(AppInitializer.composition);
                }
                lav.setRepeatMode(android.animation.ValueAnimator.INFINITE);
                lav.playAnimation();
            }
            loaderDialog = builder.create();
            // Touches outside the dialog do not close it, but the back key can still cancel it,
            // and that fires the cancel listener set below.
            loaderDialog.setCanceledOnTouchOutside(false);
            loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Dismissing first means the dialog is shown again freshly on each call instead of being
        // left as it was.
        if (loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
        Window window = loaderDialog.getWindow();
        // The dialog is shown only while the activity is not finishing and holds window focus;
        // otherwise the call does nothing.
        if (!isFinishing() && window != null && hasWindowFocus()) {
            loaderDialog.show();
            // The listener captures this call's isSessionExpiry, so cancelling returns to the root
            // screen only when a session expiry was signalled and Navigator is attached.
            loaderDialog.setOnCancelListener(dialog -> {
                if (isSessionExpiry && Navigator.getInstance().isAttached()) {
                    Navigator.getInstance().popToRoot();
                }
            });
            // The size is set after show so the dialog window is resized to a 100 dp square.
            window.setLayout(getResources().getDimensionPixelSize(R.dimen.dp_100), getResources().getDimensionPixelSize(R.dimen.dp_100));
        }
    }

    public final void hideLoader() {
        if (loaderDialog != null) {
            loaderDialog.dismiss();
        }
    }

    /**
     * Empty hook; ToolbarFragment calls it with two nulls when no screen name is stored.
     */
    public void onRatingPrompt(String pageName, @Nullable RatingResponse ratingResponse) {

    }

    public void onRatingDismissed() {

    }
}
