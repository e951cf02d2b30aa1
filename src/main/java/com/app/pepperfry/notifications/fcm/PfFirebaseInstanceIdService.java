/*
 * Handles a newly issued push token. It passes the token to CleverTap and to AppsFlyer's uninstall
 * tracking right away. For a logged-in user it queues GetFCMTokenService with the token as the
 * refreshedToken extra, so the service saves it and sends it to the server. Otherwise it clears
 * the saved fcm_token preference to an empty string.
 */
package com.app.pepperfry.notifications.fcm;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.PrefUtils;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class PfFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public final void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        PfApplication.getInstance();
        PfApplication.getCleverTap().setPushToken(refreshedToken);
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), refreshedToken);
        PfApplication.getInstance();
        if (PfApplication.isLoggedIn()) {
            Intent tokenRefreshIntent = new Intent();
            tokenRefreshIntent.putExtra("refreshedToken", refreshedToken);
            // JOB_ID must match the ID used for every other enqueue of GetFCMTokenService.
            JobIntentService.enqueueWork(getApplicationContext(), GetFCMTokenService.class, GetFCMTokenService.JOB_ID, tokenRefreshIntent);
        } else {
            PrefUtils.putString("fcm_token", "");
        }
    }
}
