// Stand-in for Google Sign-In (play-services-auth; sign-in services, not served): the sign-in screen intent and sign-out.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    /** How many sign-outs the app asked for. */
    public static int signOuts;

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<Void> signOut() {
        signOuts++;
        return new Task<>(null, null);
    }
}
