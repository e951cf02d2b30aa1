/*
 * Shows the onboarding screen with log in, register and skip buttons, and closes itself with a
 * result telling the caller which one was tapped. onCreate sets this activity as the click
 * listener of all three text views. onClick logs an analytics event and passes an ExitAction to
 * finishWithResult, which puts it in a result intent under resultKey before finishing. The caller
 * reads the choice from the returned intent using getResultKey.
 */
package com.app.pepperfry.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.pepperfry.R;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.view.widgets.PfTextView;

import java.io.Serializable;
import java.util.HashMap;

public final class OnBoardingActivity extends AppCompatActivity implements View.OnClickListener {
  public final class Marker {}

  /**
   * Created on first use by findCachedView; maps a view id to the view found for it.
   */
  private HashMap viewCache;
  private final Marker marker = new Marker();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_onboarding);
    ((PfTextView) findCachedView(R.id.tvLoginBtn)).setOnClickListener((View.OnClickListener) this);
    ((PfTextView) findCachedView(R.id.tvRegisterBtn)).setOnClickListener((View.OnClickListener) this);
    ((PfTextView) findCachedView(R.id.tvSkip)).setOnClickListener((View.OnClickListener) this);
  }

  @Override
  public final void onClick(View v) {
    // A null view gives a null id, which matches no branch, so the click is ignored.
    Integer id = (v != null) ? Integer.valueOf(v.getId()) : null;

    if (id != null && id.intValue() == R.id.tvLoginBtn) {
      AnalyticsTracker.sendTrackingEvent("Click", "Splash Screen", "Log in", "Splash");
      finishWithResult(ExitAction.LOGIN);
    } else {
      if (id != null && id.intValue() == R.id.tvRegisterBtn) {
        AnalyticsTracker.sendTrackingEvent("Click", "Splash Screen", "Register", "Splash");
        finishWithResult(ExitAction.REGISTER);
        return;
      }
      if (id != null && id.intValue() == R.id.tvSkip) {
        AnalyticsTracker.sendTrackingEvent("Click", "Splash Screen", "Skip", "Splash");
        finishWithResult(ExitAction.SKIP);
      }
    }
  }

  /**
   * Sent back as a Serializable extra, so the receiver must cast the extra back to this enum.
   */
  public enum ExitAction {
    LOGIN,
    REGISTER,
    SKIP
  }

  /**
   * Key under which finishWithResult stores the chosen ExitAction.
   */
  public static final String getResultKey() {
    return resultKey;
  }

  private final void finishWithResult(ExitAction result) {
    Intent intent = new Intent();

    intent.putExtra(resultKey, (Serializable)result);

    // -1 is the value of Activity.RESULT_OK.
    setResult(-1, intent);
    finish();
  }

  private static String resultKey = "l_result";
  public static final Companion companion = new Companion();

  public static final class Companion {
    private Companion() {}
  }

  /**
   * Calls findViewById only on the first request for each id. If the lookup returns null, that
   * null is stored, so later calls for the same id look it up again.
   */
  private View findCachedView(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View cachedView = (View)this.viewCache.get(Integer.valueOf(viewId));
    View view = cachedView;
    if (cachedView == null) {
      view = findViewById(viewId);
      this.viewCache.put(Integer.valueOf(viewId), view);
    }
    return view;
  }
}
