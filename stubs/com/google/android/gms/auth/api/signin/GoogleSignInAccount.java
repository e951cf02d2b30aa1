// Stand-in for Google Sign-In (play-services-auth): the signed-in account as the result intent
// gives it (extras id, email, given_name, family_name, id_token).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInAccount {
    private final Intent data;

    GoogleSignInAccount(Intent data) {
        this.data = data;
    }

    public String getId() {
        return data.getStringExtra("id");
    }

    public String getEmail() {
        return data.getStringExtra("email");
    }

    public String getGivenName() {
        return data.getStringExtra("given_name");
    }

    public String getFamilyName() {
        return data.getStringExtra("family_name");
    }

    public String getIdToken() {
        return data.getStringExtra("id_token");
    }
}
