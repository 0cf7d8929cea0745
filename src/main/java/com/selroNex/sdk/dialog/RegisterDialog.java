/*
 * Shows a modal account-registration form over a host activity, checks the typed account and
 * passwords, and posts a signed registration request whose reply goes to SdkManager along with the
 * caller's login listener. getInstance keeps one shared dialog per activity, and dismiss clears
 * that shared reference so a later call builds a fresh one. onCreate inflates the layout and finds
 * each control by tag. onClick routes each tap by the tapped view's tag: submit, close, open the
 * agreement page in ShowWebActivity, or toggle password visibility. submitRegister shows a loading
 * dialog, signs an ordered subset of the fields with DeviceUtils.md5, and hides the loading dialog
 * when the request ends.
 */
package com.selroNex.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adjust.sdk.Adjust;
import com.facebook.appevents.AppEventsLogger;
import com.selroNex.sdk.R;
import com.selroNex.sdk.ShowWebActivity;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.analytics.Constants;
import com.selroNex.sdk.analytics.DeviceUtils;
import com.selroNex.sdk.analytics.InputValidator;
import com.selroNex.sdk.analytics.PrefsUtil;
import com.selroNex.sdk.analytics.SdkUtils;
import com.selroNex.sdk.facade.SdkManager;
import com.selroNex.sdk.helpers.SdkInitializer;
import com.selroNex.sdk.listener.SDKLoginListener;
import com.selroNex.sdk.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own click listener, so every control wired in onCreate reports to onClick, which
 * tells them apart only by view tag.
 */
public class RegisterDialog extends Dialog implements View.OnClickListener {
    /**
     * Rebuilt on each submit; the insertion order of this LinkedHashMap fixes the order in which
     * fields enter the signature.
     */
    Map<String, String> parameters;
    /**
     * Copy of the parameter keys in insertion order, read by index when the signature string is
     * built.
     */
    List<String> keys;
    /**
     * Evaluated once when the class loads, from the external storage root plus a fixed subfolder
     * name; saveScreenshot writes there.
     */
    public static final String screenshotDir = Environment.getExternalStorageDirectory() + File.separator + StringDecoder.decode("");
    public static final String captureFileName = StringDecoder.decode("");
    EditText registerAccount;
    EditText registerPassword;
    /**
     * Static, so shared by every dialog; onCreate overwrites it with the stored value each time a
     * dialog is created.
     */
    public static String sessionToken = "";
    EditText confirmPassword;
    CheckBox userAgreement;
    private LinearLayout layout;
    private SDKLoginListener sdkLoginListener;
    private Activity activity = null;
    /**
     * Shared dialog returned by getInstance; cleared in dismiss so a later call builds a new one.
     */
    private static RegisterDialog instance = null;
    private ImageView passwordToggle;
    private ImageView confirmPasswordToggle;
    private Bitmap shotBitmap;
    private View mView;
    String deviceId = "";
    AppEventsLogger logger;
    private final String TAG = Constants.LOG_TAG;
    /**
     * Flipped on each tap of the matching toggle, so the first tap always switches the field to
     * plain text.
     */
    private boolean isShowPassWord = false;
    private boolean isShowConfirmPassWord = false;

    /**
     * Private so callers go through getInstance; the theme is looked up by resource name through
     * DeviceUtils.findStyleId.
     */
    private RegisterDialog(Activity activity, SDKLoginListener listener) {
        super(activity, DeviceUtils.findStyleId(activity, StringDecoder.decode("")));
        this.activity = activity;
        this.sdkLoginListener = listener;
    }

    @Override
    public void dismiss() {
        // Clearing is also posted to the UI thread of a live activity; a finishing activity skips
        // this, and an exception from posting is only printed.
        try {
            if (this.activity != null && !this.activity.isFinishing()) {
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (RegisterDialog.instance != null) {
                            RegisterDialog.instance = null;
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Synchronous clear, done only while the shared reference still points at this dialog, so
        // a dialog built for another activity is left in place.
        if (instance == this) {
            instance = null;
        }
        SdkUtils.log(TAG, StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode("") + android.os.Process.myTid() + StringDecoder.decode("") + Thread.currentThread().getName() + StringDecoder.decode("") + this.activity);
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // getTag is called without a null check, so only tagged views may use this listener; every
        // view wired in onCreate was found by its tag.
        if (view.getTag().equals(StringDecoder.decode(""))) {
            // When SdkUtils.isClickAllowed returns false the tap is ignored, with no toast and no
            // request.
            if (SdkUtils.isClickAllowed()) {
                // Only the account is trimmed; passwords are validated and compared exactly as
                // typed, so a trailing space in one field makes them differ.
                String account = this.registerAccount.getText().toString().trim();
                String password = this.registerPassword.getText().toString();
                String confirm = this.confirmPassword.getText().toString();
                boolean accountValid = !TextUtils.isEmpty(account);
                boolean isChecked = this.userAgreement.isChecked();
                boolean passwordValid = InputValidator.isValidPassword(password);
                boolean passwordsMatch = password.equals(confirm);
                // Errors are reported one at a time in a fixed priority: password rule, then
                // mismatch, then empty account, then unticked agreement. For example, an empty
                // account with a valid, matching password shows the email error toast, while a bad
                // password hides every other error.
                if (!accountValid || !passwordValid || !isChecked || !passwordsMatch) {
                    if (!passwordValid) {
                        ToastUtil.showToast(R.string.register_user_pwd_error);
                        return;
                    } else if (!passwordsMatch) {
                        ToastUtil.showToast(R.string.text_confirm_password_error);
                        return;
                    } else if (!accountValid) {
                        ToastUtil.showToast(R.string.sdk_text_email_error);
                        return;
                    } else if (!isChecked) {
                        ToastUtil.showToast(R.string.text_user_agreement1_error);
                        return;
                    } else {
                        return;
                    }
                }
                // Reached only with all four checks passed; the raw password is handed on and
                // encoded inside submitRegister.
                submitRegister(account, password);
            }
        } else if (view.getTag().equals(StringDecoder.decode(""))) {
            // Dismissal is posted to the UI thread and skipped entirely if the activity is
            // finishing.
            if (this.activity != null && !this.activity.isFinishing()) {
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RegisterDialog.this.dismiss();
                    }
                });
            }
        } else if (view.getTag().equals(StringDecoder.decode(""))) {
            // A second tag that also closes the dialog, with the same finishing-activity guard.
            if (this.activity != null && !this.activity.isFinishing()) {
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RegisterDialog.this.dismiss();
                    }
                });
            }
        } else if (view.getTag().equals(StringDecoder.decode(""))) {
            // Passes the agreement URL from SdkInitializer to ShowWebActivity as an intent extra;
            // no finishing check is made on this path.
            String url = SdkInitializer.agreementUrl;
            Intent intent = new Intent(this.activity, ShowWebActivity.class);
            intent.putExtra(StringDecoder.decode(""), url);
            this.activity.startActivity(intent);
        } else if (view.getTag().equals(StringDecoder.decode(""))) {
            try {
                // HideReturnsTransformationMethod shows the text plainly and
                // PasswordTransformationMethod masks it; setSelected keeps the toggle's selected
                // state in step with the flag.
                if (!this.isShowPassWord) {
                    this.passwordToggle.setSelected(true);
                    this.isShowPassWord = true;
                    this.registerPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    this.passwordToggle.setSelected(false);
                    this.isShowPassWord = false;
                    this.registerPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getTag().equals(StringDecoder.decode(""))) {
            try {
                // Same toggle for the confirmation field, with its own flag so the two fields
                // switch independently.
                if (!this.isShowConfirmPassWord) {
                    this.confirmPasswordToggle.setSelected(true);
                    this.isShowConfirmPassWord = true;
                    this.confirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    this.confirmPasswordToggle.setSelected(false);
                    this.isShowConfirmPassWord = false;
                    this.confirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, as Android accepts window features only before content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.logger = AppEventsLogger.newLogger(this.activity);
        // Refreshes the shared static token from storage every time a dialog is created.
        sessionToken = SdkUtils.getStoredValue(this.activity, StringDecoder.decode(""));
        SdkUtils.log(TAG, StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode("") + android.os.Process.myTid() + StringDecoder.decode("") + Thread.currentThread().getName() + StringDecoder.decode("") + this.activity);
        // The layout and the content size below are looked up by resource name through
        // DeviceUtils.
        this.mView = LayoutInflater.from(getContext()).inflate(DeviceUtils.findLayoutId(getContext(), StringDecoder.decode("")), null);
        setContentView(this.mView, new LinearLayout.LayoutParams(DeviceUtils.getDimensionPixelSize(getContext(), StringDecoder.decode("")), DeviceUtils.getDimensionPixelSize(getContext(), StringDecoder.decode(""))));
        // Controls are located by tag, so the layout's tags must match these lookups; a missing
        // tag gives null, which makes the lines that call setOnClickListener throw during
        // creation.
        this.registerAccount = this.mView.findViewWithTag(StringDecoder.decode(""));
        this.registerPassword = this.mView.findViewWithTag(StringDecoder.decode(""));
        this.confirmPassword = this.mView.findViewWithTag(StringDecoder.decode(""));
        this.userAgreement = this.mView.findViewWithTag(StringDecoder.decode(""));
        this.mView.findViewWithTag(StringDecoder.decode("")).setOnClickListener(this);
        this.mView.findViewWithTag(StringDecoder.decode("")).setOnClickListener(this);
        this.mView.findViewWithTag(StringDecoder.decode("")).setOnClickListener(this);
        this.mView.findViewWithTag(StringDecoder.decode("")).setOnClickListener(this);
        this.passwordToggle = this.mView.findViewWithTag(StringDecoder.decode(""));
        this.passwordToggle.setOnClickListener(this);
        this.confirmPasswordToggle = this.mView.findViewWithTag(StringDecoder.decode(""));
        this.confirmPasswordToggle.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so the agreement box is ticked again even if the user cleared it
        // before the dialog was last hidden.
        this.userAgreement.setChecked(true);
    }

    public static RegisterDialog getInstance(Activity activity, SDKLoginListener sdkLoginListener) {
        // A new dialog is built when none exists or the cached one belongs to a different
        // activity; otherwise the cached one is returned and the listener argument is ignored, so
        // the earlier listener keeps receiving results.
        if (instance == null || instance.activity != activity) {
            instance = new RegisterDialog(activity, sdkLoginListener);
            // Outside taps cannot dismiss the form; it closes only through the close controls or a
            // dismiss call.
            instance.setCanceledOnTouchOutside(false);
        }
        return instance;
    }

    /**
     * Copies the window's drawing cache into a layout-sized bitmap, writes it as PNG to the
     * capture file, adds it to MediaStore and broadcasts the file URI. Nothing happens when the
     * drawing cache is null, and any later failure is printed and swallowed.
     */
    private void saveScreenshot() {
        View decorView = getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap drawingCache = decorView.getDrawingCache();
        if (drawingCache != null) {
            try {
                this.shotBitmap = Bitmap.createBitmap(this.layout.getWidth(), this.layout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(this.shotBitmap);
                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, this.layout.getWidth(), this.layout.getHeight());
                // Source and destination rectangles are the same size, so the top-left
                // layout-sized region is copied without scaling.
                canvas.drawBitmap(drawingCache, rect, new Rect(0, 0, this.layout.getWidth(), this.layout.getHeight()), paint);
                File dir = new File(screenshotDir);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                File captureFile = new File(dir, captureFileName);
                try {
                    // Any earlier capture is deleted first so the file holds only the new image; a
                    // failure here is printed and writing still goes ahead.
                    if (captureFile.exists()) {
                        captureFile.delete();
                    }
                    captureFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(captureFile);
                // The quality value has no effect for PNG, which is lossless.
                this.shotBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                MediaStore.Images.Media.insertImage(this.activity.getContentResolver(), captureFile.getAbsolutePath(), captureFileName, null);
                Intent intent = new Intent(StringDecoder.decode(""), Uri.fromFile(captureFile));
                this.activity.sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void reset() {
    }

    private void submitRegister(String account, String password) {
        // Final so the anonymous callback can pass it to handleLoginResult.
        final String registerType = StringDecoder.decode("");
        String loadingText = this.activity.getString(R.string.sdk_loading);
        // Shown before any work; onError, onCancelled and onFinished each hide it, and onFinished
        // also covers the success path.
        LoadingDialog.showLoadingMessage(this.activity, loadingText);
        String savedValue = (String) PrefsUtil.get(this.activity, StringDecoder.decode(""), "");
        String appSecret = SdkInitializer.appSecret;
        String appId = SdkInitializer.appId;
        String registerUrl = SdkInitializer.registerUrl;
        String adid = Adjust.getAdid();
        // Tracked as soon as a submit starts, before the outcome is known.
        SdkManager.getInstance().trackEvent(this.activity, StringDecoder.decode(""), null);
        this.deviceId = SdkUtils.getDeviceId(this.activity);
        String encodedPassword = SdkUtils.encodePassword(password);
        // LinkedHashMap keeps insertion order, so the signed string lists account, encoded
        // password, app id, app secret and device id in that order; an unordered map would make
        // that order unspecified.
        this.parameters = new LinkedHashMap<>();
        this.parameters.put(StringDecoder.decode(""), account);
        this.parameters.put(StringDecoder.decode(""), encodedPassword);
        this.parameters.put(StringDecoder.decode(""), appId);
        this.parameters.put(StringDecoder.decode(""), appSecret);
        this.parameters.put(StringDecoder.decode(""), this.deviceId);
        this.keys = new ArrayList<>();
        for (String key : this.parameters.keySet()) {
            this.keys.add(key);
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < this.keys.size(); i++) {
            String key = this.keys.get(i);
            // Each pair is appended as key, a fixed separator, value and a fixed terminator; a
            // null value is appended as the text null by string concatenation.
            stringBuffer.append(key + StringDecoder.decode("") + this.parameters.get(key) + StringDecoder.decode(""));
        }
        // Request signature: the ordered parameters followed by the signing key
        String sign = DeviceUtils.md5(stringBuffer.toString() + SdkInitializer.appKey);
        String clientInfo = SdkUtils.getClientInfo(this.activity);
        RequestParams requestParams = new RequestParams(registerUrl);
        requestParams.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        requestParams.addBodyParameter(StringDecoder.decode(""), account);
        requestParams.addBodyParameter(StringDecoder.decode(""), encodedPassword);
        requestParams.addBodyParameter(StringDecoder.decode(""), appId);
        requestParams.addBodyParameter(StringDecoder.decode(""), appSecret);
        requestParams.addBodyParameter(StringDecoder.decode(""), this.deviceId);
        // The signature covers only the five map fields; the four body fields added after it are
        // sent outside it.
        requestParams.addBodyParameter(StringDecoder.decode(""), sign);
        requestParams.addBodyParameter(StringDecoder.decode(""), adid);
        requestParams.addBodyParameter(StringDecoder.decode(""), SdkInitializer.platform);
        requestParams.addBodyParameter(StringDecoder.decode(""), savedValue);
        requestParams.addBodyParameter(StringDecoder.decode(""), clientInfo);
        // Posted asynchronously by xUtils, so this method returns at once with the loading dialog
        // still showing.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable error, boolean isOnCallback) {
                // The error is logged, a failure event is tracked, and the error text is appended
                // to the network-failure toast.
                SdkUtils.log(RegisterDialog.this.TAG, StringDecoder.decode("") + error.toString());
                SdkManager.getInstance().trackEvent(RegisterDialog.this.activity, StringDecoder.decode(""), null);
                ToastUtil.showText(RegisterDialog.this.activity.getString(R.string.sdk_network_fail) + error.toString());
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                // The raw response, the register type and the caller's listener go to SdkManager;
                // this dialog is not dismissed here.
                SdkManager.getInstance().handleLoginResult(RegisterDialog.this.activity, result, StringDecoder.decode(""), StringDecoder.decode(""), registerType, RegisterDialog.this.sdkLoginListener);
            }

            @Override
            public void onFinished() {
                // Hides the loading dialog once the request ends, which also covers the success
                // path, as onSuccess does not hide it.
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {
                LoadingDialog.dismissLoading();
            }
        });
    }
}
