package com.selroNex.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Button;

import com.brireren.mnxs.BridgeTestBase;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.selroNex.sdk.Interfaces.MyExternalInterface;
import com.selroNex.sdk.Javabean.SdkLogincallBack;
import com.selroNex.sdk.R;
import com.selroNex.sdk.analytics.PrefsUtil;
import com.selroNex.sdk.facade.SdkManager;
import com.selroNex.sdk.helpers.GoogleSignInHelper;
import com.selroNex.sdk.listener.BaseListener;
import com.selroNex.sdk.listener.SDKLoginListener;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DialogsTest extends BridgeTestBase {
    private final List<String> heard = new ArrayList<>();
    private final SDKLoginListener login = new SDKLoginListener() {
        public void onSuccess(int code, SdkLogincallBack callBack) {
            heard.add("login " + code);
        }

        public void onFail(int code, String msg) {
            heard.add("fail " + code);
        }
    };
    private final BaseListener bind = new BaseListener() {
        public void onSuccess(int code, String msg) {
            heard.add("bound " + code);
        }

        public void onFail(int code, String msg) {
            heard.add("not bound " + code);
        }
    };

    @Before
    public void startSdk() {
        activity.init();
        LoginDialog.getInstance(activity, null).dismiss();
        settle();
    }

    /** Forgets our Google sign-in listener, which the SDK keeps process-wide. */
    @After
    public void tidyUp() throws Exception {
        Field listener = GoogleSignInHelper.class.getDeclaredField("loginListener");
        listener.setAccessible(true);
        listener.set(GoogleSignInHelper.getInstance(), null);
    }

    private String networkFail() {
        return activity.getString(R.string.sdk_network_fail) + "java.lang.IllegalArgumentException: The url not be support: 0";
    }

    // Stored-account login (SdkManager.login -> requestSocialLogin): offline it toasts, shows the login dialog again (stops at inflation), and Unity hears nothing.
    @Test
    public void storedAccountLogin() {
        PrefsUtil.put(activity, "", "acct");
        activity.GATLogin();
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_accept).performClick();
        settle();
        assertEquals(networkFail(), toast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("[GATSDKManager.InitSucessCallBack false]", UnityPlayer.messages.toString());
    }

    // handleLoginResult: code and message share one hidden key, so a success reply ends in the catch: no callback, no dialog, loading closed.
    @Test
    public void loginReplyEndsInCatch() {
        LoadingDialog.showLoadingMessage(activity, "wait");
        SdkManager.getInstance().handleLoginResult(activity, "{\"\":0,\"data\":{\"uid\":\"u1\"}}", "", "", "", login);
        assertTrue(heard.isEmpty());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(toast());
    }

    // Google sign-in from the login dialog: the account's tokens go to the register request (offline: network toast) and are stored.
    @Test
    public void googleSignIn() {
        PrefsUtil.put(activity, "", "client-1");
        LoginDialog.getInstance(activity, login).loginWithGoogle();
        assertEquals(9001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        GoogleSignIn.account = new GoogleSignInAccount("g-1", "id-token-1");
        activity.onActivityResult(9001, Activity.RESULT_OK, null);
        settle();
        assertEquals(networkFail(), toast());
        assertEquals("id-token-1", PrefsUtil.get(activity, "", ""));
        assertTrue(heard.isEmpty());
    }

    // Google sign-in rules: without a stored client id nothing starts; with no account the login fails with the status (task or result form); sign-out reaches the client.
    @Test
    public void googleSignInRules() {
        LoginDialog.getInstance(activity, login).loginWithGoogle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("", toast());
        PrefsUtil.put(activity, "", "client-1");
        LoginDialog.getInstance(activity, login).loginWithGoogle();
        activity.onActivityResult(9001, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.sdk_login_fail) + "12501", toast());
        GoogleSignInHelper.getInstance().handleSignInResult(new Intent());
        assertEquals(activity.getString(R.string.sdk_login_fail) + "Status{statusCode=12501, statusMessage=no account}", toast());
        int signOuts = GoogleSignInClient.signOuts;
        GoogleSignInHelper.getInstance().signOut();
        assertEquals(signOuts + 1, GoogleSignInClient.signOuts);
    }

    // Facebook sign-in in the login dialog: the token is stored, no login request follows (both login types are the hidden ""), and the failed profile fetch logs out.
    @Test
    public void loginDialogFacebook() {
        Button button = new Button(activity);
        LoginDialog.getInstance(activity, login).setupFacebookLogin(button, activity, "");
        button.performClick();
        LoginManager.account = new AccessToken("fb-token", "fb-1");
        activity.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_OK, null);
        settle();
        assertEquals("fb-1", PrefsUtil.get(activity, "", ""));
        assertNull(toast());
        assertNull(AccessToken.getCurrentAccessToken());
    }

    // Facebook bind (SDKBindFacebook -> FacebookBindDialog): a cancelled sign-in submits nothing and tells the listener nothing.
    @Test
    public void facebookBindCancelled() {
        MyExternalInterface.getInstance().SDKBindFacebook(activity, bind);
        activity.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        settle();
        assertNull(toast());
        assertTrue(heard.isEmpty());
    }

    // Guest login (requestAuth): offline it toasts the login failure with the error.
    @Test
    public void guestLogin() {
        LoginDialog.getInstance(activity, login).requestAuth();
        settle();
        assertEquals(activity.getString(R.string.sdk_login_fail) + "java.lang.IllegalArgumentException: The url not be support: 0",
                toast());
        assertTrue(heard.isEmpty());
    }

    // ExitDialog's bind entries open the email and Facebook bind dialogs, which stop at inflation (layout by hidden name).
    @Test
    public void exitDialogBindEntriesStopAtInflation() {
        activity.AccountManger();
        ExitDialog exit = (ExitDialog) ShadowDialog.getLatestDialog();
        assertStopsAt(assertThrows(Resources.NotFoundException.class,
                () -> exit.findViewById(R.id.exit_bind_email).performClick()), "UserBindDialog.onCreate");
        assertStopsAt(assertThrows(Resources.NotFoundException.class,
                () -> exit.findViewById(R.id.exit_bind_facebook).performClick()), "FacebookBindDialog.onCreate");
    }

    // The single dialogs: a new activity gets a new dialog, and one dismissed while its activity finishes is not handed out again.
    @Test
    public void singleDialogsFollowTheActivity() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        assertNotSame(FacebookBindDialog.getInstance(activity), FacebookBindDialog.getInstance(other));
        assertNotSame(WebInfoDialog.getInstance(activity, null, null), WebInfoDialog.getInstance(other, null, null));
        assertNotSame(LoginDialog.getInstance(activity, login), LoginDialog.getInstance(other, login));
        LoginDialog loginDialog = LoginDialog.getInstance(activity, login);
        RegisterDialog register = RegisterDialog.getInstance(activity, login);
        UserBindDialog userBind = UserBindDialog.getInstance(activity);
        activity.finish();
        loginDialog.dismiss();
        register.dismiss();
        userBind.dismiss();
        assertNotSame(loginDialog, LoginDialog.getInstance(activity, login));
        assertNotSame(register, RegisterDialog.getInstance(activity, login));
        assertNotSame(userBind, UserBindDialog.getInstance(activity));
    }

    // A message dialog built without a listener closes on either button.
    @Test
    public void messageDialogWithoutListener() {
        MessageDialog dialog = new MessageDialog(activity, "note");
        dialog.show();
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
    }

    // The register and password-reset dialogs (opened from the login dialog) stop at inflation too.
    @Test
    public void registerAndResetStopAtInflation() {
        assertStopsAt(assertThrows(Resources.NotFoundException.class,
                () -> RegisterDialog.getInstance(activity, login).show()), "RegisterDialog.onCreate");
        assertStopsAt(assertThrows(Resources.NotFoundException.class,
                () -> new PasswordResetDialog(activity).show()), "PasswordResetDialog.onCreate");
    }
}
