// Stand-in for Facebook login (sign-in services, not served): a login answers with no account (cancel) unless a test sets one.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class LoginManager {
    /** Request code of the login screen; its result comes back through CallbackManager.onActivityResult. */
    public static final int REQUEST_CODE = 64206;
    /** The account a login answers with (on RESULT_OK); null (no account): the login is cancelled. */
    public static AccessToken account;

    private static LoginManager instance;
    private Set<String> permissions = new HashSet<>();

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && account != null) {
                AccessToken.setCurrentAccessToken(account);
                callback.onSuccess(new LoginResult(new HashSet<>(permissions)));
            } else {
                callback.onCancel();
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> readPermissions) {
        permissions = new HashSet<>(readPermissions);
        activity.startActivityForResult(new Intent("com.facebook.LOGIN"), REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
