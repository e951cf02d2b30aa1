/*
 * Reacts to the user-login broadcast by updating product actions, then either enqueues the FCM
 * token job when a user is logged in or stores an empty fcm_token preference otherwise.
 */
package com.app.pepperfry.user.account2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.notifications.fcm.GetFCMTokenService;
import com.app.pepperfry.productactions.ProductActions;

/**
 * Receiver for the user login broadcast
 */
public final class UserLoginReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    // A null intent or any other action returns with no side effects. areEqual compares
    // null-safely, so an intent with no action also exits here.
    if (intent == null || !Intrinsics.areEqual("com.action.intent.user.login", intent.getAction()))
      return;

    ProductActions.getInstance().handleUserLogin();
    ProductActions.getInstance().refreshAfterLogin();
    // The token work is enqueued with the application context rather than the receiver's context,
    // under GetFCMTokenService.JOB_ID, with an empty Intent as its payload.
    if (PfApplication.isLoggedIn())
      androidx.core.app.JobIntentService.enqueueWork(PfApplication.getInstance().getApplicationContext(), 
      GetFCMTokenService.class, GetFCMTokenService.JOB_ID, new Intent());
    else
      PrefUtils.putString("fcm_token", "");
  }
}
