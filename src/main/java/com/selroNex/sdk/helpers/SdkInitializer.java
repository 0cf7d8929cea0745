/*
 * Builds the SDK's process-wide configuration in static fields and reports the outcome to a
 * listener. init reads one or two prefixes from the activity's manifest metadata, depending on
 * mode. It then derives each endpoint and key by adding a fixed suffix to a prefix and stores the
 * app credentials. Next it initialises BillingManager, reads a saved flag, starts an asynchronous
 * advertising-id lookup through Adjust, and finally calls initSuccess or initFail. Since every
 * field is static, each later init call overwrites all of them.
 */
package com.selroNex.sdk.helpers;

import android.app.Activity;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnDeviceIdsRead;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.analytics.Constants;
import com.selroNex.sdk.analytics.PrefsUtil;
import com.selroNex.sdk.analytics.SdkUtils;
import com.selroNex.sdk.facade.SdkManager;
import com.selroNex.sdk.listener.SDKInterfaceInitListener;

public class SdkInitializer {

    private static boolean initialized = false;

    /**
     * These fields stay empty until init assigns them.
     */
    public static String keyPrefix = "";
    public static String basePrefix = "";
    public static String eventKeyPrefix = "";
    public static String eventKey = "";
    public static String purchaseKey = "";
    public static String installKey = "";
    public static String launchKey = "";
    public static String BIND_URL = "";
    public static String userKey = "";
    public static String clickKey = "";
    public static String sendCodeUrl = "";
    public static String resetPasswordUrl = "";
    public static String REPORT_ORDER_URL = "";
    public static String registerUrl = "";
    public static String routeUrl = "";
    public static String loginKey = "";


    public static String userInfoUrl = "";
    public static String payOrderUrl = "";
    public static String adjustKeyW = "";
    public static String twitterBindUrl = "";
    public static String createOrderUrl = "";

    /**
     * Set only from the Adjust callback, so it may still be empty right after init returns.
     */
    public static String googleAdId = "";

    private static int pendingCount = 0;

    public static String eventLogUrl = "";
    public static String basePrefixT = "";
    public static String appealUrl = "";

    private static SdkHandler handler = null;

    public static String logTag = Constants.LOG_TAG;
    public static int retryCount = 0;
    public static int initCount = 0;

    public static String PAY_APPEAL_URL = "";
    public static String trackingKeyB = "";
    public static String agreementUrl = "";
    public static String roleInfoUrl = "";
    public static String openActivityUrl = "";
    public static String CREATE_ORDER_URL = "";
    public static String VERIFY_URL = "";
    public static String WEB_PAY_URL = "";

    public static String appId = "";
    public static String appKey = "";
    public static String appSecret = "";
    public static String platform = "android";

    static String defaultValue = "";

    /**
     * mode is dereferenced first, so a null mode throws NullPointerException before any field is
     * set.
     */
    public static void init(Activity activity, final String appID, final String appKEY, final String appSecret, final String mode, final SDKInterfaceInitListener listener) {

        // In one mode the two prefixes come from separate metadata entries. In the other,
        // keyPrefix is basePrefix plus a suffix, so only one entry is read.
        if (mode.equals(StringDecoder.decode(""))) {
            keyPrefix = SdkUtils.getMetaData(activity, StringDecoder.decode(""));
            basePrefix = SdkUtils.getMetaData(activity, StringDecoder.decode(""));
        } else {
            basePrefix = SdkUtils.getMetaData(activity, StringDecoder.decode(""));
            keyPrefix = basePrefix + StringDecoder.decode("");
        }
        SdkUtils.log(logTag, StringDecoder.decode("") +  keyPrefix);
        SdkUtils.log(logTag, StringDecoder.decode("") + basePrefix);

        appId = appID;
        appKey = appKEY;
        SdkInitializer.appSecret = appSecret;

        // Read once and embedded in the three basePrefix URLs further down.
        final String androidId = SdkUtils.getDeviceId(activity);

        // Each field here is keyPrefix plus its own suffix, so changing that metadata value moves
        // all of them together.
        eventKey = keyPrefix + StringDecoder.decode("");
        purchaseKey = keyPrefix + StringDecoder.decode("");
        installKey = keyPrefix + StringDecoder.decode("");
        launchKey = keyPrefix + StringDecoder.decode("");
        BIND_URL = keyPrefix + StringDecoder.decode("");
        sendCodeUrl = keyPrefix + StringDecoder.decode("");
        userKey = keyPrefix + StringDecoder.decode("");
        clickKey = keyPrefix + StringDecoder.decode("");
        resetPasswordUrl = keyPrefix + StringDecoder.decode("");
        registerUrl = keyPrefix + StringDecoder.decode("");
        routeUrl = keyPrefix + StringDecoder.decode("");

        userInfoUrl = keyPrefix + StringDecoder.decode("");
        payOrderUrl = keyPrefix + StringDecoder.decode("");
        adjustKeyW = keyPrefix + StringDecoder.decode("");
        twitterBindUrl = keyPrefix + StringDecoder.decode("");
        createOrderUrl = keyPrefix + StringDecoder.decode("");

        eventLogUrl = keyPrefix + StringDecoder.decode("");

        roleInfoUrl = keyPrefix + StringDecoder.decode("");
        openActivityUrl = keyPrefix + StringDecoder.decode("");
        CREATE_ORDER_URL = keyPrefix + StringDecoder.decode("");
        VERIFY_URL = keyPrefix + StringDecoder.decode("");
        WEB_PAY_URL = keyPrefix + StringDecoder.decode("");

        // These take basePrefix rather than keyPrefix.
        basePrefixT = basePrefix + StringDecoder.decode("");
        REPORT_ORDER_URL = keyPrefix + StringDecoder.decode("");
        trackingKeyB = basePrefix + StringDecoder.decode("");
        // Each of these three joins basePrefix, the device id, the app secret and the app id,
        // separated by fixed pieces.
        agreementUrl = basePrefix + StringDecoder.decode("") + androidId + StringDecoder.decode("") + appSecret + StringDecoder.decode("") + appID;
        appealUrl = basePrefix + StringDecoder.decode("") + androidId + StringDecoder.decode("") + appSecret + StringDecoder.decode("") + appID;
        PAY_APPEAL_URL = basePrefix + StringDecoder.decode("") + androidId + StringDecoder.decode("") + appSecret + StringDecoder.decode("") + appID;

        // Runs before the credential check, so billing is initialised even when init ends in
        // initFail.
        BillingManager.getInstance().init(activity);

        // Defaults to false when nothing is saved; it is later passed to initSuccess as the text
        // "true" or "false".
        final boolean consumed = (boolean) PrefsUtil.get(activity, StringDecoder.decode(""), StringDecoder.decode(""), false);

        // The callback may arrive after init has returned; its value is only stored and nothing
        // waits for it.
        Adjust.getGoogleAdId(activity, new OnDeviceIdsRead() {
            @Override
            public void onGoogleAdIdRead(String googleAdId) {
                SdkUtils.log(logTag, StringDecoder.decode("") + googleAdId);
                SdkInitializer.googleAdId = googleAdId;
            }
        });

        // TextUtils.isEmpty treats null and "" alike, so either kind of missing credential leads
        // to initFail, even though the fields above are already assigned by then.
        if (TextUtils.isEmpty(appID) || TextUtils.isEmpty(appKEY) || TextUtils.isEmpty(appSecret)) {
            listener.initFail(StringDecoder.decode(""));

        }
        else {

            // An event is tracked, with null extras, before success is reported.
            SdkManager.getInstance().trackEvent(activity, StringDecoder.decode(""), null);
            listener.initSuccess(consumed + "");
        }
    }
}
