/*
 * Shows a non-cancelable login dialog whose buttons start one of several sign-in flows: email and
 * password, Facebook, Google, a request carrying only app credentials and the device id, plus
 * links to registration and password reset. Each flow builds an ordered field map, hashes the
 * concatenated name/value pairs plus signKey with MD5, and posts the fields, the hash, ad
 * identifiers and the app signature through xUtils to an endpoint copied from SdkInitializer. A
 * successful response is passed to SdkManager.handleLoginResult with the dialog's listener, and
 * the error handlers call endLogin and show a toast. One static instance is reused per activity
 * through getInstance and cleared in dismiss. requestFields and requestFieldNames are scratch
 * state that each request method overwrites.
 */
package com.selroNex.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adjust.sdk.Adjust;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginResult;
import com.selroNex.sdk.R;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.analytics.Constants;
import com.selroNex.sdk.analytics.DeviceUtils;
import com.selroNex.sdk.analytics.InputValidator;
import com.selroNex.sdk.analytics.PrefsUtil;
import com.selroNex.sdk.analytics.SdkUtils;
import com.selroNex.sdk.facade.SdkManager;
import com.selroNex.sdk.helpers.FacebookHelper;
import com.selroNex.sdk.helpers.GoogleSignInHelper;
import com.selroNex.sdk.helpers.SdkInitializer;
import com.selroNex.sdk.listener.BaseListener;
import com.selroNex.sdk.listener.GoogleLoginListener;
import com.selroNex.sdk.listener.SDKLoginListener;
import com.selroNex.sdk.toast.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * A single Android dialog that is also the click listener for its own buttons: onCreate attaches
 * this to every tagged view, and onClick chooses the action by comparing the view's tag.
 */
public class LoginDialog extends Dialog implements View.OnClickListener {


    /**
     * The dialog returned by getInstance while the same activity keeps asking for it. dismiss sets
     * it back to null so the next getInstance builds a fresh dialog.
     */
    private static LoginDialog instance;
    private Activity activity = null;

    /**
     * Created in the constructor and used only to log an event after a successful Facebook login.
     */
    AppEventsLogger eventLogger;


    WebView webView = null;
    RelativeLayout containerLayout = null;


    private View contentView;
    private SDKLoginListener loginListener;


    private final String logTag = Constants.LOG_TAG;
    /**
     * These endpoints are copied from SdkInitializer's static fields when the dialog is
     * constructed, so later changes to those fields reach only dialogs built afterwards.
     * requestFacebookLogin posts to bindUrl, requestTokenLogin to facebookLoginUrl, and
     * requestEmailRegister to registerUrl.
     */
    String bindUrl = SdkInitializer.eventKey;
    String facebookLoginUrl = SdkInitializer.installKey;
    String registerUrl = SdkInitializer.launchKey;


    /**
     * setupFacebookLogin fills userId and accessToken from the current Facebook AccessToken.
     * requestFacebookLogin signs and sends them, so it has to run after that callback; before it
     * they are empty strings.
     */
    String userId = "";
    String accessToken = "";
    String extraData = "";
    MessageDialog pendingTask;
    String deviceId = "";
    String savedAccount = "";
    /**
     * requestSocialLogin posts to thirdPartyUrl and loginWithEmail posts to emailLoginUrl.
     */
    String thirdPartyUrl = SdkInitializer.userKey;
    String emailLoginUrl = SdkInitializer.adjustKeyW;
    private String adid;
    private String pendingAccount;
    private String pendingPassword;
    String accountUrl = SdkInitializer.purchaseKey;
    /**
     * Rebuilt by every request method. A LinkedHashMap keeps insertion order, and that order fixes
     * the order in which pairs enter the signature string.
     */
    Map<String, String> requestFields;
    /**
     * Keys copied from requestFields so the signing loop can walk them by index in the same order.
     */
    List<String> requestFieldNames;
    /**
     * Endpoint for requestAuth.
     */
    String loginUrl = SdkInitializer.clickKey;
    String pendingCode = "";

    String savedName = "";

    String pendingPhone = "";

    /**
     * Every request sends appId and appSecret in its body and includes them in the signature.
     * signKey is only appended to the string before hashing and is never sent as a body field.
     */
    String appSecret = SdkInitializer.appSecret;
    String appId = SdkInitializer.appId;
    String signKey = SdkInitializer.appKey;


    private EditText emailInput;
    private EditText passwordInput;


    private ImageView passwordToggle;

    private Button submitButton;

    private Button facebookButton;
    private Button googleButton;


    /**
     * Shared Facebook helper that the login, profile and graph calls all go through.
     */
    private FacebookHelper facebookHelper = FacebookHelper.getInstance();

    /**
     * Starts false, so the password field begins masked. onClick flips it together with the
     * toggle's selected state.
     */
    private boolean passwordVisible = false;


    /**
     * Private so callers go through getInstance, which also makes the dialog non-cancelable. The
     * theme is resolved by name through DeviceUtils.findStyleId.
     */
    private LoginDialog(Activity context, SDKLoginListener listener) {
        super(context, DeviceUtils.findStyleId(context, StringDecoder.decode("")));

        this.activity = context;
        this.loginListener = listener;

        eventLogger = AppEventsLogger.newLogger(context);
    }

    @Override
    public void dismiss() {
        // Clears the static instance in two ways. It posts a runnable to the UI thread while the
        // activity is not finishing, and it also clears the instance directly when this dialog is
        // the current one, so getInstance will not hand back a dismissed dialog.
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (instance != null) {
                            LoginDialog.instance = null;
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (instance == this) {
            instance = null;
        }
        // The window is closed only after the static reference has been cleared.
        super.dismiss();
    }

    public void clearState() {
    }

    public void releaseResources() {
    }


    /**
     * Sends the lightest login request: only appId, appSecret and deviceId are signed. onClick
     * shows the loading dialog before calling this, and onFinished, onError and onCancelled all
     * dismiss it.
     */
    public void requestAuth() {
        String orderId = StringDecoder.decode("");
        String eventReportUrl = (String) PrefsUtil.get(this.activity, StringDecoder.decode(""), "");
        // beginLogin and orderId go together. On failure the same orderId goes to endLogin, and on
        // success it goes to handleLoginResult.
        SdkManager.getInstance().beginLogin(this.activity, orderId);

        this.adid = Adjust.getAdid();
        SdkUtils.getVersionCode(this.activity);
        this.savedName = (String) PrefsUtil.get(this.activity, StringDecoder.decode(""), "");

        this.deviceId = SdkUtils.getDeviceId(this.activity);

        requestFields = new LinkedHashMap<>();
        requestFields.put(StringDecoder.decode(""), this.appId);
        requestFields.put(StringDecoder.decode(""), this.appSecret);
        requestFields.put(StringDecoder.decode(""), this.deviceId);

        requestFieldNames = new ArrayList<>();
        for (String key : requestFields.keySet()) {
            requestFieldNames.add(key);
        }

        // The signature covers the fields in insertion order, followed by the sign key.
        StringBuffer signSource = new StringBuffer();
        int i = 0;
        while (i < requestFieldNames.size()) {
            String name = requestFieldNames.get(i);
            String value = requestFields.get(name);
            // Each pair adds name, the first StringDecoder.decode separator, the value and the
            // second separator. With fields appId=A and deviceId=D, for example, the source reads
            // appId-name, sep1, A, sep2, deviceId-name, sep1, D, sep2, and signKey is then
            // appended.
            signSource.append(name + StringDecoder.decode("") + value + StringDecoder.decode(""));
            i++;
        }
        // The hash depends on both the field order and the exact values. Changing either one, or
        // changing signKey, gives a different sign.
        String sign = DeviceUtils.md5(signSource.toString() + this.signKey);
        SdkUtils.log(this.logTag, StringDecoder.decode("") + signSource.toString() + StringDecoder.decode("") + sign);
        SdkUtils.log(this.logTag, StringDecoder.decode("") + this.loginUrl);
        String packageSignature = SdkUtils.getAppSign(this.activity);
        RequestParams params = new RequestParams(this.loginUrl);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        // Only the first three body values are covered by the sign. adid, the Google ad id, the
        // stored preference value and the package signature are sent without being part of it.
        params.addBodyParameter(StringDecoder.decode(""), this.appId);
        params.addBodyParameter(StringDecoder.decode(""), this.appSecret);
        params.addBodyParameter(StringDecoder.decode(""), this.deviceId);
        params.addBodyParameter(StringDecoder.decode(""), sign);
        params.addBodyParameter(StringDecoder.decode(""), this.adid);
        params.addBodyParameter(StringDecoder.decode(""), SdkInitializer.googleAdId);
        params.addBodyParameter(StringDecoder.decode(""), eventReportUrl);
        params.addBodyParameter(StringDecoder.decode(""), packageSignature);


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode("") + ex.toString());
                // Closes the login that beginLogin opened for this orderId, because the error path
                // never reaches handleLoginResult.
                SdkManager.getInstance().endLogin(LoginDialog.this.activity, orderId);
                ToastUtil.showToast(LoginDialog.this.activity.getString(R.string.sdk_login_fail) + ex.toString());
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the loading dialog closes whatever the
                // outcome.
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode("") + result);
                // The raw response, orderId and the listener held at callback time are passed on.
                // A getInstance call with a new listener before the response arrives changes who
                // receives the result.
                SdkManager.getInstance().handleLoginResult(LoginDialog.this.activity, result, StringDecoder.decode(""), StringDecoder.decode(""), orderId, LoginDialog.this.loginListener);
            }
        });

    }


    @Override
    public void onClick(View v) {
        // With no network the click does nothing and shows no message.
        if (SdkUtils.isNetworkAvailable()) {
            // The views registered in onCreate were found by their tag, so each one reaching here
            // has a non-null tag to compare.
            if (v.getTag().equals(StringDecoder.decode(""))) {
                // No loading dialog is shown here. The Facebook callbacks dismiss one only on
                // cancel or error.
                setupFacebookLogin(this.facebookButton, this.activity, StringDecoder.decode(""));
            } else if (v.getTag().equals(StringDecoder.decode(""))) {
                String message = this.activity.getString(R.string.sdk_loading);
                LoadingDialog.showLoadingMessage(this.activity, message);
                // Loading is shown before the request so that its callbacks have something to
                // dismiss.
                requestAuth();
            } else if (v.getTag().equals(StringDecoder.decode(""))) {
                String message = this.activity.getString(R.string.sdk_loading);
                LoadingDialog.showLoadingMessage(this.activity, message);
                loginWithGoogle();
            } else if (v.getTag().equals(StringDecoder.decode(""))) {
                new PasswordResetDialog(activity).show();
            } else if (v.getTag().equals(StringDecoder.decode(""))) {

                // The email is trimmed but the password is used exactly as typed.
                String email = this.emailInput.getText().toString().trim();
                String password = this.passwordInput.getText().toString();

                // The email check only requires a non-empty value. The password rule is whatever
                // InputValidator.isValidPassword applies.
                boolean emailValid = !TextUtils.isEmpty(email);
                boolean passwordValid = InputValidator.isValidPassword(password);

                if (emailValid) {
                    if (passwordValid) {
                        // The email is saved before the request is sent, so it is stored whether
                        // or not the login succeeds.
                        PrefsUtil.put(activity, StringDecoder.decode(""), email);
                        // loginWithEmail shows its own loading message, so this branch does not
                        // show one.
                        loginWithEmail(email, password);
                    } else {
                        ToastUtil.showToast(R.string.register_user_pwd_error);
                    }
                } else {
                    ToastUtil.showToast(R.string.sdk_text_email_error);
                }

            } else if (v.getTag().equals(StringDecoder.decode(""))) {
                // The registration dialog is posted to the UI thread only while the activity is
                // alive. This login dialog stays open underneath.
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RegisterDialog.getInstance(activity, loginListener).show();
                        }
                    });
                }

            } else if (v.getTag().equals(StringDecoder.decode(""))) {
                try {
                    // The selected state switches the toggle's drawable state. The transformation
                    // method switches between plain text and masked text.
                    if (!this.passwordVisible) {
                        this.passwordToggle.setSelected(true);
                        this.passwordVisible = true;
                        this.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        this.passwordToggle.setSelected(false);
                        this.passwordVisible = false;
                        this.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // The layout and the two content dimensions are looked up by resource name through
        // DeviceUtils rather than by R ids.
        int layoutId = DeviceUtils.findLayoutId(getContext(), StringDecoder.decode(""));
        contentView = inflater.inflate(layoutId, null);

        setContentView(contentView, new LinearLayout.LayoutParams(DeviceUtils.getDimensionPixelSize(getContext(), StringDecoder.decode("")), DeviceUtils.getDimensionPixelSize(getContext(), StringDecoder.decode(""))));

        this.adid = Adjust.getAdid();


        this.savedAccount = (String) PrefsUtil.get(this.activity, StringDecoder.decode(""), "");

        // Every view is located by tag, so each tag must exist in the layout. findViewWithTag
        // returns null for a missing tag, and the following setOnClickListener call would then
        // throw.
        this.emailInput = contentView.findViewWithTag(StringDecoder.decode(""));
        this.passwordInput = contentView.findViewWithTag(StringDecoder.decode(""));

        View forgotPasswordButton = contentView.findViewWithTag(StringDecoder.decode(""));
        forgotPasswordButton.setOnClickListener(this);

        View demoAccountButton = contentView.findViewWithTag(StringDecoder.decode(""));
        demoAccountButton.setOnClickListener(this);

        this.submitButton = contentView.findViewWithTag(StringDecoder.decode(""));
        this.submitButton.setOnClickListener(this);

        View registerButton = contentView.findViewWithTag(StringDecoder.decode(""));
        registerButton.setOnClickListener(this);

        this.facebookButton = contentView.findViewWithTag(StringDecoder.decode(""));
        this.facebookButton.setOnClickListener(this);

        this.googleButton = contentView.findViewWithTag(StringDecoder.decode(""));
        this.googleButton.setOnClickListener(this);

        this.passwordToggle = contentView.findViewWithTag(StringDecoder.decode(""));
        this.passwordToggle.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();


        // Runs each time the dialog is shown. A non-empty cached email replaces any text in the
        // field, and an empty one leaves the field unchanged.
        String cachedEmail = (String) PrefsUtil.get(this.activity, StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(cachedEmail)) {
            this.emailInput.setText(cachedEmail);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * After a Facebook login, fetches the profile and passes its value on to loadAccountInfo. A
     * failed fetch logs the helper out of Facebook.
     */
    private void fetchThirdPartyInfo() {
        this.facebookHelper.fetchProfile(new FacebookHelper.ProfileCallback() {
            @Override
            public void onProfileLoaded(FacebookHelper.ProfileResult info) {
                LoginDialog.this.loadAccountInfo(info.value);
            }

            @Override
            public void onFailed(String message) {
                LoginDialog.this.facebookHelper.logOut();
            }
        });
    }

    private void registerHelperListener() {
        this.facebookHelper.fetchProfileListener(new BaseListener() {
            @Override
            public void onFail(int code, String message) {
                LoginDialog.this.facebookHelper.logOut();
            }

            @Override
            public void onSuccess(int code, String message) {
                SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode("") + message);
            }
        });
    }


    /**
     * Signs five fields, including the Facebook userId and accessToken stored by
     * setupFacebookLogin, and also sends the ad ids, a stored preference value, the app signature
     * and the package name.
     */
    public void requestFacebookLogin() {
        String orderId = StringDecoder.decode("");
        this.adid = Adjust.getAdid();

        this.deviceId = SdkUtils.getDeviceId(this.activity);
        // Read from preferences and sent in the body, but not part of the sign.
        String id = (String) PrefsUtil.get(this.activity, StringDecoder.decode(""), "");
        this.requestFields = new LinkedHashMap<>();
        this.requestFields.put(StringDecoder.decode(""), this.appId);
        this.requestFields.put(StringDecoder.decode(""), this.appSecret);
        this.requestFields.put(StringDecoder.decode(""), this.deviceId);
        this.requestFields.put(StringDecoder.decode(""), this.userId);
        this.requestFields.put(StringDecoder.decode(""), this.accessToken);
        this.requestFieldNames = new ArrayList<>();
        for (String key : this.requestFields.keySet()) {
            this.requestFieldNames.add(key);
        }

        StringBuffer signData = new StringBuffer();
        int i = 0;
        while (i < this.requestFieldNames.size()) {
            String name = this.requestFieldNames.get(i);
            String value = this.requestFields.get(name);
            signData.append(name + StringDecoder.decode("") + value + StringDecoder.decode(""));
            i++;
        }
        String packageSignature = SdkUtils.getAppSign(this.activity);
        String sign = DeviceUtils.md5(signData.toString() + this.signKey);
        // Only the field names are logged; the values include the access token.
        SdkUtils.log(this.logTag, StringDecoder.decode("") + this.requestFieldNames.toString());
        SdkUtils.log(this.logTag, StringDecoder.decode("") + this.bindUrl);
        RequestParams params = new RequestParams(this.bindUrl);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addBodyParameter(StringDecoder.decode(""), this.appId);
        params.addBodyParameter(StringDecoder.decode(""), this.appSecret);
        params.addBodyParameter(StringDecoder.decode(""), this.deviceId);
        params.addBodyParameter(StringDecoder.decode(""), this.userId);
        params.addBodyParameter(StringDecoder.decode(""), this.accessToken);
        params.addBodyParameter(StringDecoder.decode(""), sign);
        params.addBodyParameter(StringDecoder.decode(""), this.adid);
        params.addBodyParameter(StringDecoder.decode(""), SdkInitializer.googleAdId);
        params.addBodyParameter(StringDecoder.decode(""), id);
        params.addBodyParameter(StringDecoder.decode(""), packageSignature);
        params.addBodyParameter(StringDecoder.decode(""), this.activity.getPackageName());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode("") + ex.toString());
                // The orderId here does not come from a beginLogin call in this method. It pairs
                // with the one opened by setupFacebookLogin.
                SdkManager.getInstance().endLogin(LoginDialog.this.activity, orderId);
                ToastUtil.showToast(LoginDialog.this.activity.getString(R.string.sdk_network_fail) + StringDecoder.decode("") + ex.toString());
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode("") + result);
                SdkManager.getInstance().handleLoginResult(LoginDialog.this.activity, result, StringDecoder.decode(""), StringDecoder.decode(""), orderId, LoginDialog.this.loginListener);
            }
        });

    }


    /**
     * Reads a stored token; when it is empty, only a toast is shown. When Google sign-in succeeds,
     * the returned token and secret are passed to requestEmailRegister, which makes the server
     * request, so this method never posts anything itself.
     */
    public void loginWithGoogle() {
        String idToken = SdkUtils.getStoredValue(this.activity, StringDecoder.decode(""));
        SdkUtils.log(this.logTag, StringDecoder.decode("") + idToken);
        String orderId = StringDecoder.decode("");
        SdkManager.getInstance().beginLogin(this.activity, orderId);
        if (!TextUtils.isEmpty(idToken)) {
            GoogleSignInHelper.getInstance().login(this.activity, idToken, new GoogleLoginListener() {
                @Override
                public void onFailed(String msg) {
                    ToastUtil.showToast(LoginDialog.this.activity.getString(R.string.sdk_login_fail) + msg);
                    // A Google failure ends the login and closes the loading dialog that onClick
                    // opened.
                    SdkManager.getInstance().endLogin(LoginDialog.this.activity, orderId);
                    LoadingDialog.dismissLoading();
                }

                @Override
                public void onSuccess(String token, String secret) {
                    LoginDialog.this.requestEmailRegister(token, secret);
                }
            });
        } else {
            ToastUtil.showToast(StringDecoder.decode(""));
        }
    }

    /**
     * Builds a new dialog when none exists or when a different activity asks, so the static field
     * only ever holds the most recent activity's dialog. For example, a call from activity A and
     * then from activity B leaves A's dialog unreferenced.
     */
    public static LoginDialog getInstance(Activity activity, SDKLoginListener loginListener) {
        if (instance == null || instance.activity != activity) {
            instance = new LoginDialog(activity, loginListener);
            instance.setCanceledOnTouchOutside(false);
            instance.setCancelable(false);
        }
        // Callers that only dismiss the dialog pass no listener and keep the current one.
        if (loginListener != null) {
            instance.loginListener = loginListener;
        }
        return instance;
    }

    /**
     * Reached from onClick once the email and password checks pass. Shows its own loading dialog,
     * then signs the username and the password as encoded by SdkUtils.encodePassword, along with
     * the app and device fields.
     */
    private void loginWithEmail(String username, String password) {
        String orderId = StringDecoder.decode("");
        String message = this.activity.getString(R.string.sdk_loading);
        LoadingDialog.showLoadingMessage(this.activity, message);
        String cachedPackage = (String) PrefsUtil.get(this.activity, StringDecoder.decode(""), "");
        SdkManager.getInstance().beginLogin(this.activity, orderId);
        this.deviceId = SdkUtils.getDeviceId(this.activity);
        this.adid = Adjust.getAdid();
        // The request body and the signature carry only this encoded form; the typed password is
        // not added to either.
        String passwordHash = SdkUtils.encodePassword(password);

        this.requestFields = new LinkedHashMap<>();

        // The username and password hash come first in the map, so they also come first in the
        // sign string.
        this.requestFields.put(StringDecoder.decode(""), username);
        this.requestFields.put(StringDecoder.decode(""), passwordHash);
        this.requestFields.put(StringDecoder.decode(""), this.appId);
        this.requestFields.put(StringDecoder.decode(""), this.appSecret);
        this.requestFields.put(StringDecoder.decode(""), this.deviceId);

        this.requestFieldNames = new ArrayList<>();
        for (String key : this.requestFields.keySet()) {
            this.requestFieldNames.add(key);
        }

        StringBuffer signData = new StringBuffer();
        int i = 0;
        while (i < this.requestFieldNames.size()) {
            String name = this.requestFieldNames.get(i);
            String value = this.requestFields.get(name);
            signData.append(name + StringDecoder.decode("") + value + StringDecoder.decode(""));
            i++;
        }

        String sign = DeviceUtils.md5(signData.toString() + this.signKey);
        // Only the field names are logged; the values include the password hash.
        SdkUtils.log(this.logTag, StringDecoder.decode("") + this.requestFieldNames.toString());
        SdkUtils.log(this.logTag, StringDecoder.decode("") + this.emailLoginUrl);
        String packageSignature = SdkUtils.getAppSign(this.activity);
        RequestParams params = new RequestParams(this.emailLoginUrl);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addBodyParameter(StringDecoder.decode(""), username);
        params.addBodyParameter(StringDecoder.decode(""), passwordHash);
        params.addBodyParameter(StringDecoder.decode(""), this.appId);
        params.addBodyParameter(StringDecoder.decode(""), this.appSecret);
        params.addBodyParameter(StringDecoder.decode(""), this.deviceId);
        params.addBodyParameter(StringDecoder.decode(""), sign);
        params.addBodyParameter(StringDecoder.decode(""), this.adid);
        params.addBodyParameter(StringDecoder.decode(""), SdkInitializer.googleAdId);
        // The cached preference value and the package signature are sent without being part of the
        // sign.
        params.addBodyParameter(StringDecoder.decode(""), cachedPackage);
        params.addBodyParameter(StringDecoder.decode(""), packageSignature);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode("") + ex.toString());
                SdkManager.getInstance().endLogin(LoginDialog.this.activity, orderId);
                // Unlike the other flows, this toast shows only the generic failure text, not the
                // exception.
                ToastUtil.showToast(R.string.sdk_login_fail);
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onFinished() {
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode("") + result);
                SdkManager.getInstance().handleLoginResult(LoginDialog.this.activity, result, StringDecoder.decode(""), StringDecoder.decode(""), orderId, LoginDialog.this.loginListener);
            }
        });
    }


    /**
     * Called from loginWithGoogle's success callback with the Google token and secret. Both are
     * signed together with appId, appSecret and deviceId.
     */
    public void requestEmailRegister(String idToken, String authCode) {
        String orderId = StringDecoder.decode("");
        String packageName = this.activity.getPackageName();
        this.adid = Adjust.getAdid();
        this.deviceId = SdkUtils.getDeviceId(this.activity);
        String googleAid = (String) PrefsUtil.get(this.activity, StringDecoder.decode(""), "");

        // The version code is sent in the body, but like the ad ids and package data it is outside
        // the sign.
        String versionCode = SdkUtils.getVersionCode(this.activity) + "";

        this.requestFields = new LinkedHashMap<>();
        this.requestFields.put(StringDecoder.decode(""), this.appId);
        this.requestFields.put(StringDecoder.decode(""), this.appSecret);
        this.requestFields.put(StringDecoder.decode(""), this.deviceId);
        this.requestFields.put(StringDecoder.decode(""), idToken);
        this.requestFields.put(StringDecoder.decode(""), authCode);
        this.requestFieldNames = new ArrayList<>();
        for (String key : this.requestFields.keySet()) {
            this.requestFieldNames.add(key);
        }

        StringBuffer signData = new StringBuffer();
        int i = 0;
        while (i < this.requestFieldNames.size()) {
            String name = this.requestFieldNames.get(i);
            String value = this.requestFields.get(name);
            signData.append(name + StringDecoder.decode("") + value + StringDecoder.decode(""));
            i++;
        }

        String sign = DeviceUtils.md5(signData.toString() + this.signKey);
        // Only the field names are logged; the values include the sign-in tokens.
        SdkUtils.log(this.logTag, StringDecoder.decode("") + this.requestFieldNames.toString());
        SdkUtils.log(this.logTag, StringDecoder.decode("") + this.registerUrl);
        String packageSignature = SdkUtils.getAppSign(this.activity);
        RequestParams params = new RequestParams(this.registerUrl);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addBodyParameter(StringDecoder.decode(""), this.appId);
        params.addBodyParameter(StringDecoder.decode(""), this.appSecret);
        params.addBodyParameter(StringDecoder.decode(""), this.deviceId);
        params.addBodyParameter(StringDecoder.decode(""), idToken);
        params.addBodyParameter(StringDecoder.decode(""), authCode);
        params.addBodyParameter(StringDecoder.decode(""), versionCode);
        params.addBodyParameter(StringDecoder.decode(""), sign);
        params.addBodyParameter(StringDecoder.decode(""), this.adid);
        params.addBodyParameter(StringDecoder.decode(""), SdkInitializer.googleAdId);
        params.addBodyParameter(StringDecoder.decode(""), googleAid);
        params.addBodyParameter(StringDecoder.decode(""), packageSignature);
        params.addBodyParameter(StringDecoder.decode(""), packageName);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode("") + ex.toString());
                SdkManager.getInstance().endLogin(LoginDialog.this.activity, orderId);
                ToastUtil.showToast(LoginDialog.this.activity.getString(R.string.sdk_network_fail) + StringDecoder.decode("") + ex.toString());
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onFinished() {
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode("") + result);
                SdkManager.getInstance().handleLoginResult(LoginDialog.this.activity, result, StringDecoder.decode(""), StringDecoder.decode(""), orderId, LoginDialog.this.loginListener);
            }
        });
    }


    /**
     * Hands the button and activity to FacebookHelper and opens a login for orderId. The loginType
     * argument decides whether a successful Facebook login also triggers the server request in
     * requestFacebookLogin.
     */
    public void setupFacebookLogin(Button btn, Activity activity, final String loginType) {
        final String orderId = StringDecoder.decode("");
        SdkManager.getInstance().beginLogin(this.activity, orderId);
        this.facebookHelper.loginWithButton(btn, activity, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode(""));
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onError(FacebookException error) {
                SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode("") + error);
                ToastUtil.showToast(StringDecoder.decode("") + error);
                SdkManager.getInstance().endLogin(LoginDialog.this.activity, orderId);
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess(LoginResult result) {
                SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode(""));
                LoginDialog.this.eventLogger.logEvent(StringDecoder.decode(""));
                // A null result skips everything below: no token is stored, no server request is
                // made and no profile is fetched.
                if (result != null) {
                    AccessToken token = AccessToken.getCurrentAccessToken();
                    LoginDialog.this.accessToken = token.getToken();
                    LoginDialog.this.userId = token.getUserId();
                    // The token and user id are saved to preferences as well as to the fields that
                    // requestFacebookLogin reads.
                    PrefsUtil.put(activity, StringDecoder.decode(""), LoginDialog.this.accessToken);
                    PrefsUtil.put(activity, StringDecoder.decode(""), LoginDialog.this.userId);
                    // Only the second matching loginType sends the server request. Every
                    // loginType, including one that matches neither branch, still goes on to
                    // fetchThirdPartyInfo.
                    if (StringDecoder.decode("").equals(loginType)) {
                        SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode(""));
                    } else if (StringDecoder.decode("").equals(loginType)) {
                        SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode(""));
                        LoginDialog.this.requestFacebookLogin();
                    }
                    LoginDialog.this.fetchThirdPartyInfo();
                }
            }
        });
    }


    /**
     * loginId is part of the sign; credential is sent in the body but left out of it. The loading
     * dialog is dismissed only in onError.
     */
    public void requestTokenLogin(String loginId, String credential) {
        String orderId = StringDecoder.decode("");
        SdkManager.getInstance().beginLogin(this.activity, orderId);
        this.adid = Adjust.getAdid();
        this.deviceId = SdkUtils.getDeviceId(this.activity);
        String cachedPackage = (String) PrefsUtil.get(this.activity, StringDecoder.decode(""), "");
        this.requestFields = new LinkedHashMap<>();
        this.requestFields.put(StringDecoder.decode(""), this.appId);
        this.requestFields.put(StringDecoder.decode(""), this.appSecret);
        this.requestFields.put(StringDecoder.decode(""), this.deviceId);
        this.requestFields.put(StringDecoder.decode(""), loginId);
        this.requestFieldNames = new ArrayList<>();
        for (String key : this.requestFields.keySet()) {
            this.requestFieldNames.add(key);
        }

        StringBuffer signSource = new StringBuffer();
        int i = 0;
        while (i < this.requestFieldNames.size()) {
            String name = this.requestFieldNames.get(i);
            String value = this.requestFields.get(name);
            signSource.append(name + StringDecoder.decode("") + value + StringDecoder.decode(""));
            i++;
        }
        String packageSignature = SdkUtils.getAppSign(this.activity);
        String sign = DeviceUtils.md5(signSource.toString() + this.signKey);
        SdkUtils.log(this.logTag, StringDecoder.decode("") + signSource.toString());
        SdkUtils.log(this.logTag, StringDecoder.decode("") + this.facebookLoginUrl);
        RequestParams params = new RequestParams(this.facebookLoginUrl);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addBodyParameter(StringDecoder.decode(""), this.appId);
        params.addBodyParameter(StringDecoder.decode(""), this.appSecret);
        params.addBodyParameter(StringDecoder.decode(""), this.deviceId);
        params.addBodyParameter(StringDecoder.decode(""), loginId);
        params.addBodyParameter(StringDecoder.decode(""), sign);
        params.addBodyParameter(StringDecoder.decode(""), credential);
        params.addBodyParameter(StringDecoder.decode(""), this.adid);
        params.addBodyParameter(StringDecoder.decode(""), SdkInitializer.googleAdId);
        params.addBodyParameter(StringDecoder.decode(""), cachedPackage);
        params.addBodyParameter(StringDecoder.decode(""), packageSignature);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode("") + ex.toString());
                SdkManager.getInstance().endLogin(LoginDialog.this.activity, orderId);
                ToastUtil.showToast(LoginDialog.this.activity.getString(R.string.sdk_network_fail) + StringDecoder.decode("") + ex.toString());
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode("") + result);
                SdkManager.getInstance().handleLoginResult(LoginDialog.this.activity, result, StringDecoder.decode(""), StringDecoder.decode(""), orderId, LoginDialog.this.loginListener);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Asks FacebookHelper for the graph data at graphPath. A failure logs out of Facebook and logs
     * the message, while a successful result is ignored.
     */
    private void loadAccountInfo(String graphPath) {
        this.facebookHelper.requestGraph(graphPath, new FacebookHelper.GraphCallback() {
            @Override
            public void onFailed(String message) {
                LoginDialog.this.facebookHelper.logOut();
                SdkUtils.log(LoginDialog.this.logTag, message);
            }

            @Override
            public void onGraphLoaded(String userName) {
            }
        });
    }


    /**
     * Does not call beginLogin. Note the field order here: userName comes between appId and
     * appSecret, and the sign must follow that order to match.
     */
    public void requestSocialLogin(String userName, String token, final SDKLoginListener retryListener) {
        this.deviceId = SdkUtils.getDeviceId(this.activity);
        this.adid = Adjust.getAdid();
        String cachedPackage = (String) PrefsUtil.get(this.activity, StringDecoder.decode(""), "");
        this.requestFields = new LinkedHashMap<>();
        this.requestFields.put(StringDecoder.decode(""), this.appId);
        this.requestFields.put(StringDecoder.decode(""), userName);
        this.requestFields.put(StringDecoder.decode(""), this.appSecret);
        this.requestFields.put(StringDecoder.decode(""), this.deviceId);
        this.requestFields.put(StringDecoder.decode(""), token);
        this.requestFieldNames = new ArrayList<>();
        for (String key : this.requestFields.keySet()) {
            this.requestFieldNames.add(key);
        }

        StringBuffer signData = new StringBuffer();
        int i = 0;
        while (i < this.requestFieldNames.size()) {
            String name = this.requestFieldNames.get(i);
            String value = this.requestFields.get(name);
            signData.append(name + StringDecoder.decode("") + value + StringDecoder.decode(""));
            i++;
        }

        String packageSignature = SdkUtils.getAppSign(this.activity);
        String sign = DeviceUtils.md5(signData.toString() + this.signKey);
        SdkUtils.log(this.logTag, StringDecoder.decode("") + signData.toString());
        SdkUtils.log(this.logTag, StringDecoder.decode("") + this.thirdPartyUrl);
        RequestParams params = new RequestParams(this.thirdPartyUrl);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addBodyParameter(StringDecoder.decode(""), this.appId);
        params.addBodyParameter(StringDecoder.decode(""), userName);
        params.addBodyParameter(StringDecoder.decode(""), this.appSecret);
        params.addBodyParameter(StringDecoder.decode(""), this.deviceId);
        params.addBodyParameter(StringDecoder.decode(""), token);
        params.addBodyParameter(StringDecoder.decode(""), sign);
        params.addBodyParameter(StringDecoder.decode(""), this.adid);
        params.addBodyParameter(StringDecoder.decode(""), SdkInitializer.googleAdId);
        params.addBodyParameter(StringDecoder.decode(""), cachedPackage);
        params.addBodyParameter(StringDecoder.decode(""), packageSignature);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode("") + ex.toString());
                ToastUtil.showToast(LoginDialog.this.activity.getString(R.string.sdk_network_fail) + StringDecoder.decode("") + ex.toString());
                LoadingDialog.dismissLoading();
                // endLogin is given a fixed StringDecoder.decode value rather than a local
                // orderId.
                SdkManager.getInstance().endLogin(LoginDialog.this.activity, StringDecoder.decode(""));
                // On failure the login dialog is shown again on the UI thread. getInstance
                // receives retryListener, which replaces the stored listener only when it is
                // non-null.
                if (LoginDialog.this.activity != null && !LoginDialog.this.activity.isFinishing()) {
                    LoginDialog.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoginDialog.getInstance(LoginDialog.this.activity, retryListener).show();
                        }
                    });
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                SdkUtils.log(LoginDialog.this.logTag, StringDecoder.decode("") + result);
                // Success reports to this dialog's current loginListener. retryListener is used
                // only on the error path.
                SdkManager.getInstance().handleLoginResult(LoginDialog.this.activity, result, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), LoginDialog.this.loginListener);
            }
        });
    }
}
