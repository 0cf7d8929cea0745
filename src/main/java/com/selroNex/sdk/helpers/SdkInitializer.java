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

import java.util.Map;

public class SdkInitializer {

    private static boolean initialized = false;

    public static String keyPrefix = "";
    public static String basePrefix = "";
    public static String eventKeyPrefix = "";
    public static String eventKey = "";
    public static String purchaseKey = "";
    public static String installKey = "";
    public static String launchKey = "";
    public static String adKey = "";
    public static String userKey = "";
    public static String clickKey = "";
    public static String viewKey = "";
    public static String pauseKey = "";
    public static String resumeKey = "";
    public static String errorKey = "";
    public static String shareKey = "";
    public static String loginKey = "";


    public static String adjustKey = "";
    public static String adjustKeyV = "";
    public static String adjustKeyW = "";
    public static String adjustKeyX = "";
    public static String adjustKeyY = "";

    public static String googleAdId = "";

    private static int pendingCount = 0;

    public static String sessionKey = "";
    public static String basePrefixT = "";
    public static String adjustKeyZ = "";

    private static SdkHandler handler = null;

    public static String logTag = Constants.LOG_TAG;
    public static int retryCount = 0;
    public static int initCount = 0;

    public static String trackingKeyA = "";
    public static String trackingKeyB = "";
    public static String trackingKeyC = "";
    public static String trackingKeyD = "";
    public static String trackingKeyE = "";
    public static String trackingKeyF = "";
    public static String trackingKeyG = "";
    public static String trackingKeyH = "";

    public static String appId = "";
    public static String appKey = "";
    public static String appSecret = "";

    static String defaultValue = "";

    public static void init(Activity activity, final String appID, final String appKEY, final String appSecret, final String mode, final SDKInterfaceInitListener listener) {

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

        final String androidId = SdkUtils.getDeviceId(activity);

        eventKey = keyPrefix + StringDecoder.decode("");
        purchaseKey = keyPrefix + StringDecoder.decode("");
        installKey = keyPrefix + StringDecoder.decode("");
        launchKey = keyPrefix + StringDecoder.decode("");
        adKey = keyPrefix + StringDecoder.decode("");
        viewKey = keyPrefix + StringDecoder.decode("");
        userKey = keyPrefix + StringDecoder.decode("");
        clickKey = keyPrefix + StringDecoder.decode("");
        pauseKey = keyPrefix + StringDecoder.decode("");
        errorKey = keyPrefix + StringDecoder.decode("");
        shareKey = keyPrefix + StringDecoder.decode("");

        adjustKey = keyPrefix + StringDecoder.decode("");
        adjustKeyV = keyPrefix + StringDecoder.decode("");
        adjustKeyW = keyPrefix + StringDecoder.decode("");
        adjustKeyX = keyPrefix + StringDecoder.decode("");
        adjustKeyY = keyPrefix + StringDecoder.decode("");

        sessionKey = keyPrefix + StringDecoder.decode("");

        trackingKeyD = keyPrefix + StringDecoder.decode("");
        trackingKeyE = keyPrefix + StringDecoder.decode("");
        trackingKeyF = keyPrefix + StringDecoder.decode("");
        trackingKeyG = keyPrefix + StringDecoder.decode("");
        trackingKeyH = keyPrefix + StringDecoder.decode("");

        basePrefixT = basePrefix + StringDecoder.decode("");
        resumeKey = keyPrefix + StringDecoder.decode("");
        trackingKeyB = basePrefix + StringDecoder.decode("");
        trackingKeyC = basePrefix + StringDecoder.decode("") + androidId + StringDecoder.decode("") + appSecret + StringDecoder.decode("") + appID;
        adjustKeyZ = basePrefix + StringDecoder.decode("") + androidId + StringDecoder.decode("") + appSecret + StringDecoder.decode("") + appID;
        trackingKeyA = basePrefix + StringDecoder.decode("") + androidId + StringDecoder.decode("") + appSecret + StringDecoder.decode("") + appID;

        BillingManager.getInstance().init(activity);

        final boolean consumed = (boolean) PrefsUtil.get(activity, StringDecoder.decode(""), StringDecoder.decode(""), false);

        Adjust.getGoogleAdId(activity, new OnDeviceIdsRead() {
            @Override
            public void onGoogleAdIdRead(String googleAdId) {
                SdkUtils.log(logTag, StringDecoder.decode("") + googleAdId);
                SdkInitializer.googleAdId = googleAdId;
            }
        });

        if (TextUtils.isEmpty(appID) || TextUtils.isEmpty(appKEY) || TextUtils.isEmpty(appSecret)) {
            listener.initFail(StringDecoder.decode(""));

        }
        else {

            SdkManager.getInstance().init(activity, StringDecoder.decode(""), (Map) null);
            listener.initSuccess(consumed + "");
        }
    }
}
