/*
 * Groups static helpers with a few pieces of process-wide state: the log switch, the Application
 * handed over by init, and the timestamps behind the click and pay throttles. Logging methods
 * check logEnabled before writing. Manifest and package lookups go through PackageManager and fall
 * back to a default on NameNotFoundException. isNetworkAvailable depends on init having run first.
 */
package com.selroNex.sdk.analytics;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.Xml;

import com.selroNex.sdk.SdkBuildConfig;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.helpers.SdkInitializer;
import com.selroNex.sdk.toast.ToastUtil;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK 通用工具方法（全部为静态方法）
 */
public class SdkUtils {
    /** 两次点击的最小间隔（毫秒） */
    private static final long CLICK_INTERVAL = 1000;
    /** 两次支付的最小间隔（毫秒） */
    private static final long PAY_INTERVAL = 2000;

    /**
     * Starts from the build flag; setLogEnabled overrides it for the rest of the process.
     */
    private static boolean logEnabled = SdkBuildConfig.ENABLE_LOG;
    /** 由 setup.SdkInitializer 在 APPInit 最后传入，供不带 Context 的方法使用 */
    private static Application application;
    /**
     * Both timestamps start at zero, so the first click and the first pay always pass their
     * interval check.
     */
    private static long lastClickTime = 0;
    private static long lastPayTime = 0;

    /**
     * Must run before isNetworkAvailable can report a connection.
     */
    public static void init(Application app) {
        application = app;
    }

    /** 日志开关 */
    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void log(String tag, String msg) {
        if (logEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (logEnabled) {
            Log.d(tag, msg);
        }
    }

    /**
     * 读取 AndroidManifest 中 application 的 meta-data，没有时返回 ""
     */
    public static String getMetaData(Context context, String key) {
        // Values come back through toString, so an integer meta-data entry 42 is returned as "42".
        // A missing bundle or key falls through to the default.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object value = metaData.get(key);
                if (value != null) {
                    return value.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 当前进程名
     */
    public static String getProcessName(Application app) {
        // Matches this process's pid against the running-process list. No match, or a null list,
        // gives an empty name.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return "";
    }

    /**
     * 解析 xml：每个带 name 属性的元素，name -> 元素文本，如 &lt;string name="key"&gt;token&lt;/string&gt;
     */
    public static Map<String, String> parseXmlToMap(InputStream in) throws XmlPullParserException, IOException {
        Map<String, String> map = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                // Only elements carrying a name attribute are collected. nextText needs plain text
                // content and throws if the element holds child tags.
                String name = parser.getAttributeValue(null, "name");
                if (name != null) {
                    // A repeated name overwrites the earlier entry, so the last one in the file
                    // wins.
                    map.put(name, parser.nextText());
                }
            }
            eventType = parser.next();
        }
        return map;
    }

    /**
     * 支付前的防重复检查：距上次支付不足 PAY_INTERVAL 时不再发起
     */
    public static boolean isPayAvailable() {
        long now = System.currentTimeMillis();
        // A rejected call leaves lastPayTime unchanged, so the window runs from the last accepted
        // pay. For example, after an accepted pay at 10000 ms, a try at 11500 is refused and the
        // next passes from 12000.
        if (now - lastPayTime < PAY_INTERVAL) {
            return false;
        }
        lastPayTime = now;
        return true;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Any installed package resolves; a failed lookup is the only sign that it is absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 网络是否可用（使用 init 传入的 Application）
     */
    public static boolean isNetworkAvailable() {
        // Before init has stored an Application, this reports no network rather than failing.
        if (application == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 防重复点击：距上次允许的点击不足 CLICK_INTERVAL 时返回 false
     */
    public static boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        // Same rule as isPayAvailable with a 1000 ms window. For example, after an accepted click
        // at t, tries at t+600 and t+1100 give false and then true.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * 发送前对密码做 md5
     */
    public static String encodePassword(String password) {
        return DeviceUtils.md5(password);
    }

    /**
     * Android id
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * meta-data "aid" 的整数值，没有或不是数字时为 0
     */
    public static int getAid(Context context) {
        try {
            return Integer.parseInt(getMetaData(context, "aid"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 渠道：SDKInit 传入的渠道号（SdkInitializer.appSecret）
     */
    public static String getChannel(Context context) {
        return SdkInitializer.appSecret;
    }

    /**
     * SdkManager.fetchPushToken 存下的 FCM token
     */
    public static String getFcmToken(Context context) {
        return (String) PrefsUtil.get(context, StringDecoder.decode(""), "");
    }

    /**
     * 应用签名的 md5
     */
    public static String getAppSign(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed; a null or empty array falls through to the
            // default.
            if (info.signatures != null && info.signatures.length > 0) {
                return DeviceUtils.md5(info.signatures[0].toCharsString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 客户端信息：包名/版本号
     */
    public static String getClientInfo(Context context) {
        // For example, version code 12 gives the package name followed by "/12".
        return context.getPackageName() + "/" + getVersionCode(context);
    }

    public static int getVersionCode(Context context) {
        try {
            // Reads the integer versionCode field; a failed lookup is logged and gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 登录成功后 SdkManager.handleLoginResponse 存下的 token
     */
    public static String getSdkToken(Context context) {
        return (String) PrefsUtil.get(context, StringDecoder.decode(""), "");
    }

    public static String getStoredValue(Context context, String key) {
        return (String) PrefsUtil.get(context, key, "");
    }

    /**
     * 服务器返回错误码时提示服务器的信息
     */
    public static void handleErrorCode(Context context, int code, String msg) {
        // The code only reaches the log, and only when logging is on. The toast shows the server
        // message regardless.
        log(Constants.LOG_TAG, "code " + code + ": " + msg);
        ToastUtil.show(msg);
    }
}
