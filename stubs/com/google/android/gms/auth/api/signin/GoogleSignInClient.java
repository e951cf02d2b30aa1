// Stand-in for Google Sign-In (play-services-auth): the account picker can't run here, so the
// sign-in intent is a plain action that whoever answers the activity result fills in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.util.Log;

public class GoogleSignInClient {
    public static final String ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        Log.i("GoogleSignIn", "sign-in intent, email requested: " + options.email);
        return new Intent(ACTION).putExtra("request_email", options.email);
    }
}
