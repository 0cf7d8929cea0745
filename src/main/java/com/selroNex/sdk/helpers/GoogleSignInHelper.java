/*
 * Wraps Google Sign-In around one host activity. login builds a client that asks for the email and
 * an ID token for the given client id, stores the activity and listener, and starts the sign-in
 * screen with SIGN_IN_REQUEST_CODE. The returned Intent or completed Task must then be passed to
 * handleSignInResult or handleSignInTask. These report the account id and ID token to the listener
 * and save both through PrefsUtil. The sign-in client and GoogleApiClient are static, so every
 * user of the singleton shares them.
 */
package com.selroNex.sdk.helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.analytics.Constants;
import com.selroNex.sdk.analytics.PrefsUtil;
import com.selroNex.sdk.analytics.SdkUtils;
import com.selroNex.sdk.listener.GoogleLoginListener;

public class GoogleSignInHelper {
    /**
     * Request code that the sign-in activity is started with, so its result can be told apart from
     * other results delivered to the same activity.
     */
    public static final int SIGN_IN_REQUEST_CODE = 9001;

    /**
     * Static, so signOut acts on the client built by the most recent login.
     */
    private static GoogleSignInClient signInClient;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static GoogleSignInHelper instance = null;

    static final String logTag = Constants.LOG_TAG;

    /**
     * Activity from the latest login; both result handlers use it as the context for PrefsUtil, so
     * login must run before them.
     */
    private Activity activity;

    private static GoogleApiClient apiClient;

    /**
     * Set by login and called by both result handlers without a null check, so calling either
     * handler before login throws NullPointerException.
     */
    private GoogleLoginListener loginListener;

    public static GoogleSignInHelper getInstance() {
        if (instance == null) {
            instance = new GoogleSignInHelper();
        }
        return instance;
    }

    /**
     * Does nothing while apiClient is null.
     */
    public void connect() {
        if (apiClient != null) {
            apiClient.connect();
        }
    }

    /**
     * Only disconnects a client that exists and is currently connected, so calling it twice is
     * harmless.
     */
    public void disconnect() {
        if (apiClient != null) {
            if (apiClient.isConnected()) {
                apiClient.disconnect();
            }
        }
    }

    /**
     * Signs out in two steps: through the current sign-in client if login has built one, then
     * through the Auth API if a GoogleApiClient exists, logging that call's status when its
     * callback arrives.
     */
    public void signOut() {
        if (signInClient != null) {
            signInClient.signOut();
        }
        // Auth.GoogleSignInApi.signOut needs a client, so the second step stops here without one.
        if (apiClient == null) {
            return;
        }

        Auth.GoogleSignInApi.signOut(apiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                SdkUtils.log(logTag, StringDecoder.decode("") + status.getStatusMessage());
            }
        });

    }

    /**
     * The listener is stored before the intent is launched because the outcome only comes back
     * later, through the host's activity result.
     */
    public void login(Activity act, String clientId, GoogleLoginListener callback) {

        this.activity = act;

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(clientId)
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        signInClient = GoogleSignIn.getClient(activity, gso);
        loginListener = callback;
        Intent signInIntent = signInClient.getSignInIntent();

        activity.startActivityForResult(signInIntent, SIGN_IN_REQUEST_CODE);
    }

    /**
     * Only logs the connection hint bundle or the suspension reason; no state changes.
     */
    private class ConnectionCallbacksHandler implements GoogleApiClient.ConnectionCallbacks {

        @Override
        public void onConnected(Bundle bundle) {
            SdkUtils.log(logTag, StringDecoder.decode("") + bundle);
        }

        @Override
        public void onConnectionSuspended(int reason) {
            SdkUtils.log(logTag, StringDecoder.decode("") + reason);

        }
    }

    /**
     * Logs the failed ConnectionResult and nothing else.
     */
    private class ConnectionFailedHandler implements GoogleApiClient.OnConnectionFailedListener {
        @Override
        public void onConnectionFailed(ConnectionResult cr) {
            SdkUtils.log(logTag, StringDecoder.decode("") + cr);
        }
    }

    /**
     * A null parse result returns without telling the listener. Success with an account reports
     * the id and token and then saves both. Success without an account, and any failure, report
     * the status text through onFailed.
     */
    public void handleSignInResult(Intent data) {
        SdkUtils.log(logTag, StringDecoder.decode(""));

        GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (signInResult == null) {
            return;
        }
        SdkUtils.log(logTag, StringDecoder.decode("") + signInResult.isSuccess());

        if (signInResult.isSuccess()) {
            SdkUtils.log(logTag, StringDecoder.decode(""));

            GoogleSignInAccount acc = signInResult.getSignInAccount();
            if (acc != null) {
                String id = acc.getId();
                String idToken = acc.getIdToken();
                // The listener runs before either value is written to preferences.
                loginListener.onSuccess(id,idToken);
                PrefsUtil.put(activity, StringDecoder.decode(""), id);
                PrefsUtil.put(activity, StringDecoder.decode(""), idToken);
            } else {
                loginListener.onFailed(StringDecoder.decode("") + signInResult.getStatus());
                SdkUtils.log(logTag, StringDecoder.decode("") + signInResult.getStatus());
            }
        } else {
            loginListener.onFailed(StringDecoder.decode("") + signInResult.getStatus());
        }
    }

    /**
     * Task-based counterpart. getResult(ApiException.class) either returns the account or throws
     * ApiException, whose status code goes to onFailed and the log; the task has to be complete
     * already.
     */
    public void handleSignInTask(Task<GoogleSignInAccount> completedTask){
        try {
            SdkUtils.log(logTag, StringDecoder.decode(""));
            GoogleSignInAccount acc = completedTask.getResult(ApiException.class);
            // Unlike handleSignInResult, acc is not null-checked here.
            String id = acc.getId();
            String idToken = acc.getIdToken();
            loginListener.onSuccess(id,idToken);
            PrefsUtil.put(activity, StringDecoder.decode(""), id);
            PrefsUtil.put(activity, StringDecoder.decode(""), idToken);
            SdkUtils.log(logTag, StringDecoder.decode("") + id);
        } catch (ApiException e) {
            loginListener.onFailed(StringDecoder.decode("") + e.getStatusCode());
            SdkUtils.log(logTag, StringDecoder.decode("") + e.getStatusCode());
        }
    }
}//class
