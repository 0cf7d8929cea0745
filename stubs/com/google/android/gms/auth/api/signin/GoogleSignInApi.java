// Stand-in for Google Sign-In (play-services-auth; sign-in services, not served): sign-out and sign-in result.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(0, "signed out"));
    }

    /** Signed in only when a test has set GoogleSignIn.account. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignIn.account;
        if (account == null) {
            return new GoogleSignInResult(null, GoogleSignIn.noAccount());
        }
        return new GoogleSignInResult(account, new Status(0, null));
    }
}
