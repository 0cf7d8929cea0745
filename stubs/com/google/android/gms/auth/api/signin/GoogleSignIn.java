// Stand-in for Google Sign-In (play-services-auth; sign-in services, not served): no account unless a test sets one.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    /** The account a sign-in answers with; null (no account on the device): the sign-in is cancelled. */
    public static GoogleSignInAccount account;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (account == null) {
            return new Task<>(null, new ApiException(noAccount()));
        }
        return new Task<>(account, null);
    }

    static Status noAccount() {
        return new Status(12501, "no account");
    }
}
