/*
 * Connects a WebView page to the app's payment flow. The page calls the JavascriptInterface
 * methods: hwApplePay parses an order from JSON, copies its fields onto the shared UserInfo
 * singleton, records a tracking event and asks BillingManager to create the order, while
 * hwCloseWindow finishes the hosting activity. In the other direction, callEvaluateJavascript and
 * callMethod post work to the WebView to run a page function by name. The isPaying flag and the
 * order fields kept on the instance carry state between successive payment calls.
 */
package com.selroNex.sdk.analytics;

import android.app.Activity;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.facebook.appevents.AppEventsLogger;
import com.selroNex.sdk.Javabean.UserInfo;
import com.selroNex.sdk.R;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.dialog.LoadingDialog;
import com.selroNex.sdk.facade.SdkManager;
import com.selroNex.sdk.helpers.BillingManager;
import com.selroNex.sdk.toast.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WebPayBridge {
    private static WebPayBridge instance;
    private Activity activity;
    private WebView webView;

    private String loadingMessage;
    private String serverId;
    private String roleId;
    private String payId;
    private String price;
    private String productId;
    private AppEventsLogger eventLogger;
    static final String TAG = Constants.LOG_TAG;

    /**
     * Keeps the activity used for strings, dialogs, billing and closing, and the WebView that
     * script calls target.
     */
    public WebPayBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        this.eventLogger = AppEventsLogger.newLogger(activity);
    }

    String text = "";

    public void callEvaluateJavascript(final WebView webView, final String methodName) {
        // calling js methods
        SdkUtils.log(TAG, StringDecoder.decode("") + methodName);
        // WebView calls must run on the thread that owns the view, so the work is posted rather
        // than run directly.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    // The script is the method name placed between a decoded prefix and suffix;
                    // the callback ignores the returned value.
                    webView.evaluateJavascript(StringDecoder.decode("") + methodName + StringDecoder.decode(""), new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                }
            }
        });
    }

    public void callMethod(final WebView webView, final String methodName) {
        if (webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // This runs the same kind of call through loadUrl, and posts only when the
                    // WebView is non-null.
                    webView.loadUrl(StringDecoder.decode("") + methodName + StringDecoder.decode(""));

                }
            });
        }
    }

    boolean isPaying = false;

    @JavascriptInterface
    public void hwApplePay(String jsonObject) {
        String tip = activity.getString(R.string.sdk_loading);
        // Read before the lock check, with "" as the default, so the tracked order id is whatever
        // was last stored under the decoded key.
        String orderId = (String) PrefsUtil.get(activity, StringDecoder.decode(""), "");

        // While the flag is set, repeated calls only show the loading text as a toast and change
        // nothing else.
        if (!isPaying) {
            isPaying = true;
            SdkUtils.log(TAG, StringDecoder.decode("") + jsonObject);
            try {
                loadingMessage = activity.getString(R.string.sdk_loading);
                LoadingDialog.showLoadingMessage(activity, loadingMessage);

                JSONObject json = new JSONObject(jsonObject);

                // getString throws JSONException for any missing key, which lands in the catch
                // below and clears the flag so the page can try again.
                productId = json.getString(StringDecoder.decode(""));
                serverId = json.getString(StringDecoder.decode(""));
                price = json.getString(StringDecoder.decode(""));
                String userId = json.getString(StringDecoder.decode(""));
                payId = json.getString(StringDecoder.decode(""));
                roleId = json.getString(StringDecoder.decode(""));
                String extra = json.getString(StringDecoder.decode(""));

                // Stored on the shared UserInfo singleton before the event is tracked and
                // createOrder runs.
                UserInfo.getUserinfoInstance().setProductId(productId);
                UserInfo.getUserinfoInstance().setServerId(serverId);
                UserInfo.getUserinfoInstance().setOrderMoney(price);
                UserInfo.getUserinfoInstance().setUserId(userId);
                UserInfo.getUserinfoInstance().setRoleId(roleId);
                UserInfo.getUserinfoInstance().setPayId(payId);
                UserInfo.getUserinfoInstance().setExtra(extra);

                Map<String, String> parameters = new HashMap<>();
                parameters.put(StringDecoder.decode(""), orderId);
                parameters.put(StringDecoder.decode(""), serverId);
                parameters.put(StringDecoder.decode(""), roleId);
                parameters.put(StringDecoder.decode(""), StringDecoder.decode(""));
                SdkManager.getInstance().trackEvent(activity, StringDecoder.decode(""), parameters);

                BillingManager.getInstance().createOrder(activity);
                // release the pay lock after a short delay to block repeated taps
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isPaying = false;
                    }
                }, 3000);
            } catch (Exception e) {
                e.printStackTrace();
                isPaying = false;
            } finally {
                // The dialog is dismissed on both success and failure; after success the flag
                // stays set until the delayed reset 3000 ms later.
                LoadingDialog.dismissLoading();
            }
        } else {
            ToastUtil.show(tip);
        }
    }

    @JavascriptInterface
    public void hwCloseWindow(String jsonObject) {
        SdkUtils.log(TAG, StringDecoder.decode("") + jsonObject);
        if (activity != null) {
            // The JSON argument is only logged; closing does not depend on its content.
            activity.finish();
        } else {
            SdkUtils.log(TAG, StringDecoder.decode(""));
        }
    }
    Map<String, String> params;
    List<String> items;
}
