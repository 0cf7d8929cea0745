/*
 * Acts as the single entry point a game calls for login, payment, account binding, sharing, store
 * rating and analytics, and routes each call to dialogs, billing and sign-in helpers, HTTP
 * requests or event trackers. One lazily created shared instance holds state that these calls
 * share: the latest signing map and signature, the pay and role fields copied from SdkPayInfo, the
 * current message dialog, the last share status and the analytics user id. Server requests follow
 * one pattern: read config from SdkInitializer, put the fields into an ordered map, hash the
 * joined map plus the app key with MD5, then send an asynchronous xUtils POST whose callbacks turn
 * the JSON code field into listener calls, dialogs or toasts. preInit must run before any request
 * because it initialises xUtils, and trackEvent creates the shared logger that the many report and
 * log methods use.
 */
package com.selroNex.sdk.facade;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selroNex.sdk.Interfaces.MyExternalInterface;
import com.selroNex.sdk.Javabean.LoginJsonInfo;
import com.selroNex.sdk.Javabean.SdkLogincallBack;
import com.selroNex.sdk.Javabean.SdkPayInfo;
import com.selroNex.sdk.Javabean.ShareInfo;
import com.selroNex.sdk.Javabean.UpdateInfo;
import com.selroNex.sdk.Javabean.UserInfo;
import com.selroNex.sdk.Javabean.WebInfo;
import com.selroNex.sdk.R;
import com.selroNex.sdk.ShowWebActivity;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.analytics.AnalyticsTracker;
import com.selroNex.sdk.analytics.Constants;
import com.selroNex.sdk.analytics.DeviceUtils;
import com.selroNex.sdk.analytics.JsonUtil;
import com.selroNex.sdk.analytics.NetworkInfo;
import com.selroNex.sdk.analytics.PrefsUtil;
import com.selroNex.sdk.analytics.SdkUtils;
import com.selroNex.sdk.dialog.ExitDialog;
import com.selroNex.sdk.dialog.FacebookBindDialog;
import com.selroNex.sdk.dialog.LoadingDialog;
import com.selroNex.sdk.dialog.LoginDialog;
import com.selroNex.sdk.dialog.MessageDialog;
import com.selroNex.sdk.dialog.RegisterDialog;
import com.selroNex.sdk.dialog.TipDialog;
import com.selroNex.sdk.dialog.UserBindDialog;
import com.selroNex.sdk.floatview.FloatView;
import com.selroNex.sdk.helpers.BillingManager;
import com.selroNex.sdk.helpers.FacebookHelper;
import com.selroNex.sdk.helpers.GoogleSignInHelper;
import com.selroNex.sdk.helpers.MyInputMapProvider;
import com.selroNex.sdk.helpers.SdkInitializer;
import com.selroNex.sdk.listener.BaseListener;
import com.selroNex.sdk.listener.OpenActivityListener;
import com.selroNex.sdk.listener.SDKFloatListener;
import com.selroNex.sdk.listener.SDKInterfaceExitListener;
import com.selroNex.sdk.listener.SDKInterfaceInitListener;
import com.selroNex.sdk.listener.SDKInterfaceLogoutListener;
import com.selroNex.sdk.listener.SDKInterfaceShareListener;
import com.selroNex.sdk.listener.SDKLoginListener;
import com.selroNex.sdk.toast.ToastUtil;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SdkManager {
    /**
     * Helper singletons are fetched once, when the instance is built; onStart, onStop,
     * onActivityResult, preInit and logout forward lifecycle and result calls to them.
     */
    private GoogleSignInHelper googleSignInHelper = GoogleSignInHelper.getInstance();
    private FacebookHelper facebookHelper = FacebookHelper.getInstance();
    private static SdkManager instance;
    /**
     * These three are copied from SdkInitializer when the instance is built, so SdkInitializer
     * must be filled before the first getInstance call. submitPayOrder and bindTwitter copy fresh
     * values into some of them before signing, and the share methods put the current appSecret
     * into their tracking parameters.
     */
    private String appKey = SdkInitializer.appKey;
    private String appSecret = SdkInitializer.appSecret;
    private String appId = SdkInitializer.appId;
    /**
     * serverId, userId and roleId are overwritten by submitUserInfo from the UserInfo singleton,
     * and serverId and roleId also by pay from SdkPayInfo. reportDetailedEvent reads userId from
     * this field rather than from its arguments, so it sends whatever value the last of those
     * calls left.
     */
    private String serverId = "";
    private String userId = "";
    private String sdkVersion = Constants.SDK_VERSION;
    private String roleId = "";
    /**
     * Filled by pay from SdkPayInfo and also copied into the UserInfo singleton there.
     */
    private String productId;
    private String amount;
    private String shopId;
    /**
     * Each URL field is refreshed from SdkInitializer at the start of its request;
     * submitPayOrder's error callback reads payUrl back from this field.
     */
    private String loginUrl;
    private String payUrl;
    private String orderUrl;
    public static boolean enabled = true;
    /**
     * Rebuilt from scratch by every signing request (requestSignedUrl, submitUserInfo,
     * submitPayOrder, bindTwitter, createOrder). Each method fills and reads them within one call,
     * so after a call they hold only that request's keys and values.
     */
    Map<String, String> signMap;
    List<String> list;
    /**
     * Written by submitUserInfo and submitPayOrder; the pay error callback reads it back for the
     * detailed error report. The other signing methods use a local variable of the same name and
     * leave this field unchanged.
     */
    private String signature = "";
    Timer timer = new Timer();
    private String channelName = "", loadingText;
    private String platform = "";
    private SDKLoginListener loginListener;
    private SDKInterfaceExitListener interfaceExitListener;
    private String pendingTag;
    /**
     * One shared slot for the latest message dialog; handleLoginResult, showCodeDialog and pay
     * each replace it, so only the newest dialog stays referenced here.
     */
    MessageDialog messageDialog;
    private final String logTag = Constants.LOG_TAG;
    private int counter = 0;
    private Map<String, Integer> counters = new HashMap<>();
    /**
     * Both are static: firebaseAnalytics is fetched again on every trackEvent call, while
     * facebookLogger is created only by the first trackEvent call and is then reused by every
     * report, log and trackSimple method that calls logEvent.
     */
    private static FirebaseAnalytics firebaseAnalytics;
    private static AppEventsLogger facebookLogger;
    /**
     * Keeps the last parsed payment amount between trackEvent calls, so a payment event with an
     * empty amount reports the previous revenue.
     */
    float revenue;
    /**
     * Keeps the last user id taken from event parameters; trackEvent sets the Firebase user id
     * from it only when it is non-empty.
     */
    String analyticsUserId = "";

    /**
     * Reads the role, server and user ids from static UpdateInfo fields, hands them to the
     * tracker, then logs one fixed-name event to the shared logger. The logger exists only after
     * trackEvent has run once; before that the logEvent call throws, the catch prints it, and
     * because the tracker call comes first its event has already been sent.
     */
    public void reportA(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventW(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same ids from UpdateInfo, but paired with trackThreeParamEventX and its own logger event;
     * the tracker call again runs before the logger call.
     */
    public void reportB(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventX(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportC(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventY(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportD(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventZ(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportE(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventAA(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes the three ids to trackEventB rather than one of the trackThreeParamEvent methods; the
     * order of tracker then logger matches reportA.
     */
    public void reportF(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackEventB(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportG(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackEventC(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The logger call comes first here, so when trackEvent has not yet created the logger, the
     * exception is thrown before the ids are read and this step's tracker event is not sent at
     * all.
     */
    public void reportH(Context context, UpdateInfo model) {
        try {
            facebookLogger.logEvent(StringDecoder.decode(""));
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackEventE(userId, serverId, roleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logger-first order as in reportH: the tracker event for trackThreeParamEventP is sent only
     * once trackEvent has created the logger.
     */
    public void reportI(Context context, UpdateInfo model) {
        try {
            facebookLogger.logEvent(StringDecoder.decode(""));
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventP(userId, serverId, roleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportJ(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackEventF(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportK(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackEventG(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportL(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackEventH(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportM(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackEventI(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportN(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackEventJ(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportO(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackEventK(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the level with the ids to the tracker, then picks at most one logger event by
     * comparing the level with thirteen fixed strings in order. The first equal string wins; a
     * level that matches none sends nothing to the logger. Writing constant.equals(level) keeps a
     * null level from throwing here, it simply matches nothing.
     */
    public void reportP(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            String level = UpdateInfo.level;
            AnalyticsTracker.getInstance(context).logDynamicEventG(userId, serverId, level, roleId);
            // Each branch tests the same level against the next fixed string, so the order of
            // branches only matters if two strings were equal.
            if (StringDecoder.decode("").equals(level)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(level)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(level)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(level)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(level)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(level)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(level)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(level)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(level)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(level)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(level)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(level)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(level)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportQ(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackEventL(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportR(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackEventM(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportS(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackEventN(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportT(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackEventO(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportU(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackEventP(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logger-first order: without a logger created by trackEvent, trackThreeParamEventQ is never
     * reached.
     */
    public void reportV(Context context, UpdateInfo model) {
        try {
            facebookLogger.logEvent(StringDecoder.decode(""));
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventQ(userId, serverId, roleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportW(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackEventQ(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logger-first like reportH, and also passes the level, giving the tracker four values instead
     * of three.
     */
    public void reportX(Context context, UpdateInfo model) {
        try {
            facebookLogger.logEvent(StringDecoder.decode(""));
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            String level = UpdateInfo.level;
            AnalyticsTracker.getInstance(context).trackFourParamEventJ(userId, serverId, level, roleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a Firebase Cloud Messaging token only when the value read from preferences is
     * empty. The token arrives later on the task's completion callback and is written to
     * preferences then; a failed task only logs its exception and writes nothing, so the next call
     * to this method asks Firebase again.
     */
    public void fetchPushToken(final Context context) {
        try {
            String pushKey = (String) PrefsUtil.get(context, StringDecoder.decode(""), "");
            if (TextUtils.isEmpty(pushKey)) {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // An unsuccessful task carries no usable result, so the method logs the
                        // exception and returns before touching preferences.
                        if (!task.isSuccessful()) {
                            SdkUtils.log(logTag, StringDecoder.decode("") + task.getException());
                            return;
                        }
                        String token = task.getResult();
                        PrefsUtil.put(context, StringDecoder.decode(""), token);
                        SdkUtils.log(logTag, StringDecoder.decode("") + token);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logger-first; the tracker receives six values, with UpdateInfo.changeNum passed as the
     * amount and UpdateInfo.actionType as the reason alongside user, server, level and role.
     */
    public void logH(Context context, UpdateInfo model) {
        try {
            facebookLogger.logEvent(StringDecoder.decode(""));
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            String levelValue = UpdateInfo.level;
            String money = UpdateInfo.changeNum;
            String reason = UpdateInfo.actionType;
            AnalyticsTracker.getInstance(context).trackSixFieldEvent(userId, serverId, levelValue, roleId,
                    money, reason);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracker-first: trackThreeParamEventC is sent even when the later logger call throws.
     */
    public void logI(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventC(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logJ(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventD(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logK(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventE(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the level as a fourth value and builds the logger event name by appending the level
     * to a fixed prefix, so each distinct level becomes its own logger event; because this is
     * string concatenation, a null level appends the text null.
     */
    public void logL(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            String level = UpdateInfo.level;
            AnalyticsTracker.getInstance(context).forwardDynamicEvent(userId, serverId, level, roleId);
            facebookLogger.logEvent(StringDecoder.decode("") + level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logM(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventF(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logN(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventG(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logO(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventH(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logP(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventI(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logQ(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventJ(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logR(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventK(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logS(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventL(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logT(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventM(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logU(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventN(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logV(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventO(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracker-first pairing with trackThreeParamEventS; the logger event follows and is skipped
     * only if the logger is missing.
     */
    public void logW(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventS(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logX(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventT(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logY(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventU(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logZ(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventV(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after initialisation; its only step is the push-token fetch, and any exception from
     * it is printed instead of reaching the game.
     */
    public void postInit(Activity context) {
        try {
            fetchPushToken(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String startTime = "";
    String shareStatus = "";

    /**
     * Hands the bind flow to the Facebook bind dialog; the listener receives its result from
     * there.
     */
    public void bindFacebook(Activity context, BaseListener listener) {
        FacebookBindDialog.getInstance(context).loginFacebook(listener);
    }

    private String endTime;

    public void trackSimpleF(Context context) {
        AnalyticsTracker.getInstance(context).trackSimpleEventO();
    }


    /**
     * Logger-first: the four-field tracker event (user, server, level, role) is sent only after
     * the logger call succeeds.
     */
    public void logA(Context context, UpdateInfo model) {
        try {
            facebookLogger.logEvent(StringDecoder.decode(""));
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            String level = UpdateInfo.level;
            AnalyticsTracker.getInstance(context).trackFourFieldEvent(userId, serverId, level, roleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logger-first, four values including the level, sent to trackFourParamEventBB.
     */
    public void logB(Context context, UpdateInfo model) {
        try {
            facebookLogger.logEvent(StringDecoder.decode(""));
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            String level = UpdateInfo.level;
            AnalyticsTracker.getInstance(context).trackFourParamEventBB(userId, serverId, level, roleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logger-first, four values including the level, sent to trackFourParamEventC.
     */
    public void logC(Context context, UpdateInfo model) {
        try {
            facebookLogger.logEvent(StringDecoder.decode(""));
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            String level = UpdateInfo.level;
            AnalyticsTracker.getInstance(context).trackFourParamEventC(userId, serverId, level, roleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logger-first, four values including the level, sent to trackFourParamEventD.
     */
    public void logD(Context context, UpdateInfo model) {
        try {
            facebookLogger.logEvent(StringDecoder.decode(""));
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            String level = UpdateInfo.level;
            AnalyticsTracker.getInstance(context).trackFourParamEventD(userId, serverId, level, roleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends level and kaChaNum with the ids to the tracker, then compares kaChaNum with six fixed
     * strings in order and logs the logger event of the first match; any other value, null
     * included, produces no logger event.
     */
    public void logE(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            String level = UpdateInfo.level;
            String kcnum = UpdateInfo.kaChaNum;
            AnalyticsTracker.getInstance(context).logDynamicEventFive(userId, serverId, level, roleId, kcnum);
            if (StringDecoder.decode("").equals(kcnum)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(kcnum)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(kcnum)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(kcnum)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(kcnum)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(kcnum)) {
                facebookLogger.logEvent(StringDecoder.decode(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracker-first: trackThreeFieldEvent gets user, server and role before the logger event is
     * attempted.
     */
    public void logF(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeFieldEvent(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void trackSimpleA(Context context) {
        AnalyticsTracker.getInstance(context).trackSimpleEventG();
    }

    /**
     * Creates the shared instance on first use; at that moment the field initialisers copy appKey,
     * appSecret and appId from SdkInitializer and fetch the Google and Facebook helper singletons,
     * so SdkInitializer should already be configured. Every later call returns that same object.
     */
    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    /**
     * Tracker-first pairing with trackThreeParamEventB, using the same UpdateInfo ids as the
     * report methods.
     */
    public void logG(Context context, UpdateInfo model) {
        try {
            String roleId = UpdateInfo.roleId;
            String serverId = UpdateInfo.serverId;
            String userId = UpdateInfo.uid;
            AnalyticsTracker.getInstance(context).trackThreeParamEventB(userId, serverId, roleId);
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the URL in ShowWebActivity; showCodeDialog uses it for non-zero codes.
     */
    private void startWebPage(Activity context, String url) {
        Intent intent = new Intent(context, ShowWebActivity.class);
        intent.putExtra(StringDecoder.decode(""), url);
        context.startActivity(intent);
    }

    /**
     * Initialises xUtils with the Application context, which every x.http() post in this class
     * depends on, so this must run before login, pay or any report request. Facebook helper setup
     * follows; if the xUtils step throws, the Facebook step is skipped and the exception is only
     * printed.
     */
    public void preInit(final Activity context) {
        try {
            x.Ext.init((Application) context.getApplicationContext());
            facebookHelper.init(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the credentials with a signature and, when the server answers with code 0, opens the
     * returned URL in ShowWebActivity. Other codes go to SdkUtils.handleErrorCode, network errors
     * become a toast, and the loading dialog is closed when the request finishes.
     */
    public void requestSignedUrl(final Activity context, String email, String password, String pType,
                                 String zoneId, String serverId) {
        String appS = SdkInitializer.appSecret;
        String appK = SdkInitializer.appKey;
        String appI = SdkInitializer.appId;
        loginUrl = SdkInitializer.routeUrl;
        // A missing stored value reads as an empty string, and that empty string still becomes
        // part of the signed text.
        String time = (String) PrefsUtil.get(context, StringDecoder.decode(""), "");
        // Seconds since the epoch: 12,345 ms becomes 12 after the integer division, and the int
        // cast keeps the value as long as it fits in 2,147,483,647.
        int timestamp = (int) (System.currentTimeMillis() / 1000L);
        // LinkedHashMap keeps insertion order, which fixes the order of the signed text; the body
        // parameters below are added in the same order.
        signMap = new LinkedHashMap<>();
        signMap.put(StringDecoder.decode(""), time);
        signMap.put(StringDecoder.decode(""), appI);
        signMap.put(StringDecoder.decode(""), appS);
        signMap.put(StringDecoder.decode(""), email);
        signMap.put(StringDecoder.decode(""), password);
        signMap.put(StringDecoder.decode(""), pType);
        signMap.put(StringDecoder.decode(""), zoneId);
        signMap.put(StringDecoder.decode(""), timestamp + "");
        list = new ArrayList<>();
        // Copies the keys into the shared list and walks it by index, so each pair is read in the
        // order it was put.
        for (String key : signMap.keySet()
        ) {
            list.add(key);
        }
        StringBuffer sb = new StringBuffer();
        for (int index = 0; index < list.size(); index++) {
            String key = list.get(index);
            String value = signMap.get(key);
            // Each pair adds key, separator, value, separator; with two entries k1=a and k2=b the
            // text is k1 sep a sep k2 sep b sep, and the app key is appended before hashing.
            sb.append(key).append(StringDecoder.decode("")).append(value).append(StringDecoder.decode(""));
        }
        // The local signature hides the field of the same name, so this request leaves the shared
        // signature field untouched.
        String signature = DeviceUtils.md5(sb.toString() + appK);
        String ipAddr = DeviceUtils.getIpAddress(context);
        RequestParams params = new RequestParams(loginUrl);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addBodyParameter(StringDecoder.decode(""), time);
        params.addBodyParameter(StringDecoder.decode(""), appI + "");
        params.addBodyParameter(StringDecoder.decode(""), appS);
        params.addBodyParameter(StringDecoder.decode(""), email);
        params.addBodyParameter(StringDecoder.decode(""), password);
        params.addBodyParameter(StringDecoder.decode(""), pType);
        params.addBodyParameter(StringDecoder.decode(""), zoneId);
        params.addBodyParameter(StringDecoder.decode(""), timestamp + "");
        // The signature and the device IP come after the eight signed values; the IP itself is not
        // part of the signed text.
        params.addBodyParameter(StringDecoder.decode(""), signature);
        params.addBodyParameter(StringDecoder.decode(""), ipAddr);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // JSONObject.get returns an Object and the cast unboxes it as an Integer, so a
                    // missing or non-integer code throws into the catch and only onFinished closes
                    // the loading dialog.
                    int code = (int) jsonObject.get(StringDecoder.decode(""));
                    if (code == 0) {
                        // 成功 打开返回的地址
                        String routeUrl = (String) jsonObject.get(StringDecoder.decode(""));
                        Intent intent = new Intent(context, ShowWebActivity.class);
                        intent.putExtra(StringDecoder.decode(""), routeUrl);
                        context.startActivity(intent);
                        LoadingDialog.dismissLoading();
                    } else {
                        String message = (String) jsonObject.get(StringDecoder.decode(""));
                        // Every non-zero code is handed to the shared error handler together with
                        // the server's message.
                        SdkUtils.handleErrorCode(context, code, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                String errorMsg = ex.toString();
                SdkUtils.log(logTag, StringDecoder.decode("") + errorMsg);
                // The toast joins the network-failure text with the exception text so the player
                // sees the cause.
                ToastUtil.showMessage(context.getString(R.string.sdk_network_fail) + StringDecoder.decode("") + errorMsg);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the loading dialog is closed
                // on each of those paths.
                LoadingDialog.dismissLoading();
            }
        });
    }

    /**
     * Tracker-first: trackSimpleEventP needs no ids, and the following logger event is attempted
     * only after it.
     */
    public void trackSimpleI(Context context) {
        try {
            AnalyticsTracker.getInstance(context).trackSimpleEventP();
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackSimpleJ(Context context) {
        try {
            AnalyticsTracker.getInstance(context).trackSimpleEventQ();
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackSimpleK(Context context) {
        try {
            AnalyticsTracker.getInstance(context).trackSimpleEventR();
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackSimpleL(Context context) {
        try {
            AnalyticsTracker.getInstance(context).trackSimpleEventS();
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackSimpleM(Context context) {
        try {
            AnalyticsTracker.getInstance(context).trackSimpleEventT();
            facebookLogger.logEvent(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断设备是否具备该系统特性
     */
    public boolean isPc(Context context){
        // Asks the PackageManager whether the device declares the system feature named by the
        // decoded string; it returns true only when that feature is reported.
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(StringDecoder.decode(""));
    }

    public void trackSimpleD(Context context) {
        AnalyticsTracker.getInstance(context).trackSimpleEventM();
    }

    public void trackSimpleC(Context context) {
        AnalyticsTracker.getInstance(context).trackSimpleEventL();
    }


    public void onStart(Activity context) {
        // Paired with onStop: the Google sign-in helper is connected while the activity is visible
        // and disconnected when it stops.
        googleSignInHelper.connect();
    }

    /**
     * Closes the loading dialog and ends the billing connection, then dismisses the login dialog
     * on the UI thread, but only while the activity is still alive, because a finishing activity
     * cannot host dialog work.
     */
    public void onDestroy(final Activity context) {
        LoadingDialog.dismissLoading();
        BillingManager.getInstance().disconnect();
        if (context != null && !context.isFinishing()) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoginDialog.getInstance(context, null).dismiss();
                }
            });
        }
    }


    public void trackSimpleE(Context context) {
        AnalyticsTracker.getInstance(context).trackSimpleEventN();
    }

    public void onStop(Activity context) {
        googleSignInHelper.disconnect();
    }

    /**
     * Chooses between an interactive and a stored-account login. With no stored name the login
     * dialog is shown; otherwise the stored name and token are handed to the dialog's social-login
     * request. A null or finishing activity skips both, and the listener then receives nothing.
     */
    public void login(final Activity context, final SDKLoginListener listener) {
        // Missing preferences read as empty strings, which sends the flow to the interactive
        // branch below.
        final String uname = (String) PrefsUtil.get(context, StringDecoder.decode(""), "");
        final String token = (String) PrefsUtil.get(context, StringDecoder.decode(""), "");
        SdkUtils.log(logTag, StringDecoder.decode("") + uname);
        if (TextUtils.isEmpty(uname)) {
            if (context != null && !context.isFinishing()) {
                // Dialog work must run on the UI thread, so both branches post to it instead of
                // acting on the caller's thread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoginDialog.getInstance(context, listener).show();
                    }
                });
            }
        } else {
            // 已有账号则直接登陆
            SdkUtils.log(logTag, StringDecoder.decode(""));
            if (context != null && !context.isFinishing()) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoginDialog.getInstance(context, listener).requestSocialLogin(uname, token, listener);
                    }
                });
            }
        }
    }

    /**
     * 注销用户信息
     */
    public void logout(final Activity context, final SDKInterfaceLogoutListener listener) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                facebookHelper.logOutWithSdk();
                JSONObject jsonObject = new JSONObject();
                try {
                    // A null listener throws here, and the catch only prints it.
                    jsonObject.put(StringDecoder.decode(""), 1);
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    listener.logoutSuccess(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Interprets a login response for every login route in two phases. First wayType decides: a
     * value other than the fixed one is stored; the fixed one either reopens login for three
     * expired-token codes or, for other codes, offers binding when no name is stored. Then the
     * code decides: 0 stores the account and reports success, 500001 to 500004 show explanatory
     * dialogs, anything else goes to the generic handler. Non-zero codes are logged afterwards,
     * and finally closes the loading dialog on every path, including the early return and
     * exceptions.
     */
    public void handleLoginResult(final Activity context, String json, String wayType, final String loginWay, final String signKey, final SDKLoginListener listener) {
        try {
            // Read up front because the 500001 to 500003 dialogs offer it as their link.
            String appealUrl = SdkInitializer.appealUrl;
            JSONObject jsonObject = new JSONObject(json);
            // get throws JSONException for a missing key, and the cast fails for a non-integer, so
            // a malformed response lands in the catch before any listener call.
            int code = (int) jsonObject.get(StringDecoder.decode(""));
            String message = ((String) jsonObject.get(StringDecoder.decode("")));
            // A null wayType throws NullPointerException here, which also ends in the catch with
            // no listener call.
            if (!wayType.equals(StringDecoder.decode(""))) {
                PrefsUtil.put(context, StringDecoder.decode(""), wayType);
            } else {
                // These three codes reopen the login dialog with the token-invalid toast and
                // record the end of the attempt; the code chain below still runs for them, sending
                // onFail(-1) and the shared error handling.
                if (code == 100101 || code == 100110 || code == 600004) {
                    if (context != null && !context.isFinishing()) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoginDialog.getInstance(context, listener).show();
                                ToastUtil.show(R.string.sdk_login_token_invalid);
                                // endLogin here runs on the UI thread after this method may
                                // already have logged the same code again in the failure step at
                                // the end.
                                SdkManager.getInstance().endLogin(context, signKey);
                            }
                        });
                    }
                } else {
                    // This bind prompt depends only on the stored name being empty, so it also
                    // appears after a successful login.
                    String name = (String) PrefsUtil.get(context, StringDecoder.decode(""), "");
                    String warmString = context.getString(R.string.text_bind_tips1);
                    if (TextUtils.isEmpty(name)) {
                        // Confirm opens the account-bind dialog; both answers dismiss the prompt.
                        messageDialog = new MessageDialog(context, R.style.dialog, warmString, new MessageDialog.ConfirmListener() {
                            @Override
                            public void onResult(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    UserBindDialog.getInstance(context).show();
                                }
                                dialog.dismiss();
                            }
                        }).setSubmitText(context.getString(R.string.sdk_fb_bind));
                        messageDialog.show();
                    }
                }
            }
            if (code == 0) {
                // The whole response is parsed again into LoginJsonInfo to read the typed data
                // block.
                LoginJsonInfo.Data data = JsonUtil.fromJson(json, LoginJsonInfo.class).getData();
                SdkUtils.log(logTag, StringDecoder.decode("") + data.toString());
                String fbBind = data.getFbBind();
                String twitterBind = data.getTwitterBind();
                String uid = data.getUid();
                String username = data.getUsername();
                String email = data.getEmail();
                String token = data.getToken();
                String gameSign = data.getGameSign();
                String loginTime = data.getLoginTime();
                String subId = data.getSubId();
                String mainId = data.getMainId();
                double amount = data.getRefundMoney();
                String refundUrl = data.getReissuePayUrl();
                String publicFans = data.getPublicFans();
                String publicEmail = data.getPublicEmail();
                int isRegister = data.getIsRegister();
                // A positive refund amount blocks the login: the dialog text is tip, separator,
                // amount, newline, second tip, so 6.5 shows between the two tips. Code 0 makes the
                // confirm button open refundUrl through an intent with a fixed action instead of
                // ShowWebActivity; the listener gets onFail(-1) and no account value is stored.
                if (amount > 0) {
                    String warmString = context.getString(R.string.sdk_tui_kuan_tip);
                    String warmString2 = context.getString(R.string.sdk_tui_kuan_tip1);
                    String msg = warmString + StringDecoder.decode("") + amount + "\n" + warmString2;
                    showCodeDialog(context, msg, 0, refundUrl);
                    listener.onFail(-1, StringDecoder.decode(""));
                    return;
                }
                // Account fields are stored before the listener is called, so code reacting to
                // onSuccess can already read them from preferences.
                PrefsUtil.put(context, StringDecoder.decode(""), publicFans);
                PrefsUtil.put(context, StringDecoder.decode(""), publicEmail);
                PrefsUtil.put(context, StringDecoder.decode(""), fbBind);
                PrefsUtil.put(context, StringDecoder.decode(""), twitterBind);
                PrefsUtil.put(context, StringDecoder.decode(""), token);
                PrefsUtil.put(context, StringDecoder.decode(""), uid);
                PrefsUtil.put(context, StringDecoder.decode(""), username);
                PrefsUtil.put(context, StringDecoder.decode(""), email);
                PrefsUtil.put(context, StringDecoder.decode(""), isRegister);
                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode(""), uid);
                params.put(StringDecoder.decode(""), signKey);
                // Every successful login is tracked with uid and signKey; isRegister equal to 1
                // adds a second event with the same parameters.
                SdkManager.getInstance().trackEvent(context, StringDecoder.decode(""), params);
                ToastUtil.show(R.string.sdk_login_success);
                if (isRegister == 1) {
                    SdkManager.getInstance().trackEvent(context, StringDecoder.decode(""), params);
                }
                // SdkLogincallBack's fields are static and assigned through the class, so the
                // object passed on carries values a later login will overwrite.
                SdkLogincallBack sdkLogincallBack = new SdkLogincallBack();
                SdkLogincallBack.uid = uid;
                SdkLogincallBack.username = username;
                SdkLogincallBack.gameSign = gameSign;
                SdkLogincallBack.loginTime = loginTime;
                SdkLogincallBack.loginWay = loginWay;
                SdkLogincallBack.fbBind = fbBind;
                SdkLogincallBack.twitterBind = twitterBind;
                SdkLogincallBack.token = token;
                SdkLogincallBack.subId = subId;
                SdkLogincallBack.mainId = mainId;
                // The listener hears success before the dialogs close, because the dismissal is
                // posted to the UI thread afterwards.
                listener.onSuccess(1, sdkLogincallBack);
                if (context != null && !context.isFinishing()) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When signKey equals the fixed value, the register dialog is closed
                            // as well as the login dialog.
                            if (signKey.equals(StringDecoder.decode(""))) {
                                RegisterDialog.getInstance(context, null).dismiss();
                            }
                            LoginDialog.getInstance(context, null).dismiss();
                        }
                    });
                }
            } else if (code == 500001) {
                String tip = context.getString(R.string.code500001_sdk);
                showCodeDialog(context, tip, code, appealUrl);
                listener.onFail(-1, json);
            } else if (code == 500002) {
                String tip = context.getString(R.string.code500002_sdk);
                showCodeDialog(context, tip, code, appealUrl);
                listener.onFail(-1, json);
            } else if (code == 500003) {
                String tip = context.getString(R.string.code500003_sdk);
                showCodeDialog(context, tip, code, appealUrl);
                listener.onFail(-1, json);
            } else if (code == 500004) {
                String tip = context.getString(R.string.code500004_sdk);
                // 500004 passes an empty URL, so its dialog offers no link and confirm only closes
                // it.
                showCodeDialog(context, tip, code, "");
                listener.onFail(-1, json);
            } else {
                listener.onFail(-1, json);
                SdkUtils.handleErrorCode(context, code, message);
            }
            // 提交日志
            if (code != 0) {
                if (StringDecoder.decode("").equals(signKey)) {
                    getInstance().trackEvent(context, StringDecoder.decode(""), null);
                } else {
                    endLogin(context, signKey);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the loading dialog here covers success, failure, the refund return and
            // exceptions alike.
            LoadingDialog.dismissLoading();
        }
    }


    /**
     * When no name is stored, the player is asked to bind an account: confirm opens the bind
     * dialog with this listener, decline reports onFail(1). An account that already has a name
     * reports onSuccess(0) at once without any dialog.
     */
    public void bindEmail(final Activity context, final BaseListener listener) {
        String name = (String) PrefsUtil.get(context, StringDecoder.decode(""), "");
        String warmString = context.getString(R.string.text_bind_tips1);
        if (TextUtils.isEmpty(name)) {
            new MessageDialog(context, R.style.dialog, warmString, new MessageDialog.ConfirmListener() {
                @Override
                public void onResult(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        UserBindDialog.getInstanceWithListener(context, listener).show();
                    } else {
                        listener.onFail(1, StringDecoder.decode(""));
                    }
                    dialog.dismiss();
                }
            }).setSubmitText(context.getString(R.string.sdk_fb_bind)).show();
        } else {
            listener.onSuccess(0, StringDecoder.decode(""));
        }
    }

    /**
     * Records the end of a login attempt as one event whose only parameter is the given key.
     */
    public void endLogin(Context context, String key) {
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), key);
        trackEvent(context, StringDecoder.decode(""), params);
    }

    /**
     * Only 1 and 2 are mapped; any other type sends nothing.
     */
    public void trackTypeEvent(Context context, int type) {
        if (type == 1) {
            AnalyticsTracker.getInstance(context).trackSimpleEventX();
        } else if (type == 2) {
            AnalyticsTracker.getInstance(context).trackSimpleEventY();
        }
    }

    public void trackSimpleB(Context context) {
        AnalyticsTracker.getInstance(context).trackSimpleEventH();
    }

    String locale = StringDecoder.decode("");

    /**
     * Returns the default locale as Locale.toString gives it, for example en_US or zh_CN. The
     * result is also kept in the locale field, and the catch resets that field to a fixed
     * fallback.
     */
    public String getCurrentLanguage() {
        try {
            Locale curLocale = Locale.getDefault();
            locale = curLocale.toString();
        } catch (Exception e) {
            locale = StringDecoder.decode("");
            e.printStackTrace();
        }
        return locale;
    }

    /**
     * Shows a message with one confirm action. On confirm with a non-empty URL, a non-zero code
     * opens the URL in ShowWebActivity and code 0 opens it through an intent with a fixed action
     * as a new task; with an empty URL confirm only closes the dialog. The new dialog also
     * replaces messageDialog.
     */
    public void showCodeDialog(final Activity context, String text, final int code,
                                  final String url) {
        messageDialog = new MessageDialog(context, R.style.dialog, text, new MessageDialog.ConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // An empty URL skips both openers, which is how the 500004 dialog becomes a
                    // plain notice.
                    if (!TextUtils.isEmpty(url)) {
                        if (code != 0) {
                            startWebPage(context, url);
                        } else {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(StringDecoder.decode(""), uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                    dialog.dismiss();
                }
                dialog.dismiss();
            }
        });
        messageDialog.show();
    }

    /**
     * Same intent as startWebPage, offered publicly so the game can open any URL in
     * ShowWebActivity.
     */
    public void showWeb(Activity context, String url) {
        Intent intent = new Intent(context, ShowWebActivity.class);
        intent.putExtra(StringDecoder.decode(""), url);
        context.startActivity(intent);
    }

    /**
     * Dispatches activity results by request code: 996 is a purchase result read from the intent
     * extras, the Google sign-in code goes to the sign-in helper, and every other code goes to the
     * Facebook helper.
     */
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data, BaseListener listener) {
        if (requestCode == 996) {
            if (data != null) {
                Bundle extras = data.getExtras();
                // extras.get returns an Object and the cast unboxes it to boolean, so missing
                // extras or a missing key throw NullPointerException out of this method, since
                // nothing here catches it.
                boolean consumePurchaseStatus = (boolean) extras.get(StringDecoder.decode(""));
                SdkUtils.log(logTag, StringDecoder.decode("") + consumePurchaseStatus);
                if (consumePurchaseStatus) {
                    // 999 marks a consumed purchase and 998 a failed or absent result; the
                    // listener receives these fixed codes, not a server code.
                    listener.onSuccess(999, StringDecoder.decode(""));
                } else {
                    listener.onFail(998, StringDecoder.decode(""));
                }
            } else {
                listener.onFail(998, StringDecoder.decode(""));
            }
        } else if (requestCode == GoogleSignInHelper.SIGN_IN_REQUEST_CODE) {
            SdkUtils.log(logTag, StringDecoder.decode(""));
            // The sign-in result travels inside the returned intent, and the helper reads the
            // account from the resulting task.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            googleSignInHelper.handleSignInTask(task);
        } else if (facebookHelper != null) {
            facebookHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reports the account's user info to the server and only logs the answer; the caller gets no
     * result. As a side effect it copies server, user and role ids from the UserInfo singleton
     * into this instance's fields, where reportDetailedEvent later reads userId.
     */
    public void submitUserInfo(Activity context, String type, String tag) {
        String appS = SdkInitializer.appSecret;
        String appK = SdkInitializer.appKey;
        String appI = SdkInitializer.appId;
        String sdkV = Constants.SDK_VERSION;
        String url = SdkInitializer.userInfoUrl;
        int timestamp = (int) (System.currentTimeMillis() / 1000L);
        String name = (String) PrefsUtil.get(context, StringDecoder.decode(""), "");
        int netWork = NetworkInfo.getNetworkCode(context);
        UserInfo userInfo = UserInfo.getUserinfoInstance();
        serverId = userInfo.getServerId();
        userId = userInfo.getUserId();
        roleId = userInfo.getRoleId();
        // Six values are signed in this order: name, app id, app secret, type, timestamp, tag.
        signMap = new LinkedHashMap<>();
        signMap.put(StringDecoder.decode(""), name);
        signMap.put(StringDecoder.decode(""), appI + "");
        signMap.put(StringDecoder.decode(""), appS);
        signMap.put(StringDecoder.decode(""), type);
        signMap.put(StringDecoder.decode(""), timestamp + "");
        signMap.put(StringDecoder.decode(""), tag);

        list = new ArrayList<>();
        for (String tagKey : signMap.keySet()
        ) {
            list.add(tagKey);
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            String tagKey = list.get(i);
            String tagVal = signMap.get(tagKey);
            buffer.append(tagKey).append(StringDecoder.decode("")).append(tagVal).append(StringDecoder.decode(""));
        }
        // Unlike requestSignedUrl, the result goes into the shared signature field.
        signature = DeviceUtils.md5(buffer.toString() + appK);
        SdkUtils.log(logTag, StringDecoder.decode("") + buffer.toString());
        SdkUtils.log(logTag, StringDecoder.decode("") + signature);
        SdkUtils.log(logTag, StringDecoder.decode("") + url);
        String ipAddr = DeviceUtils.getIpAddress(context);
        RequestParams params = new RequestParams(url);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addBodyParameter(StringDecoder.decode(""), name);
        params.addBodyParameter(StringDecoder.decode(""), appI + "");
        params.addBodyParameter(StringDecoder.decode(""), appS);
        params.addBodyParameter(StringDecoder.decode(""), type);
        params.addBodyParameter(StringDecoder.decode(""), timestamp + "");
        params.addBodyParameter(StringDecoder.decode(""), tag);
        params.addBodyParameter(StringDecoder.decode(""), signature);
        // Network code and IP follow the signature in the body and are not part of the signed
        // text.
        params.addBodyParameter(StringDecoder.decode(""), netWork + "");
        params.addBodyParameter(StringDecoder.decode(""), ipAddr);

        try {
            // The response is only parsed for logging; a non-zero code changes no state.
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String json) {
                    SdkUtils.log(logTag, StringDecoder.decode("") + json);
                    try {
                        JSONObject resObj = new JSONObject(json);
                        int code = (int) resObj.get(StringDecoder.decode(""));
                        String msg = resObj.optString(StringDecoder.decode(""));
                        SdkUtils.log(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    SdkUtils.log(logTag, ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a payment order on the server. Eight values are signed; package name, level, cpInfo,
     * network status, device info and IP are sent after the signature without being signed. Code 0
     * with a non-empty order id reaches listener.onSuccess, a non-zero code reaches onFail with
     * that code, and a network error closes the loading dialog, shows a toast and sends a detailed
     * error event.
     */
    public void submitPayOrder(final Activity context, String pid, String accountId, String accountName,
                               String orderMoney, String level, String cpInfo, String deviceId,
                               String vipLevel, String serverId, final BaseListener listener) {
        appSecret = SdkInitializer.appSecret;
        appKey = SdkInitializer.appKey;
        appId = SdkInitializer.appId;
        String deviceInfo = NetworkInfo.getDeviceInfo(context);
        int networkStatus = NetworkInfo.getNetworkCode(context);
        payUrl = SdkInitializer.payOrderUrl;
        // BigDecimal removes exponent notation before signing: "1E+2" becomes "100", while "6.99"
        // stays "6.99". A null or non-numeric amount throws here, before any request is built.
        BigDecimal decimal = new BigDecimal(orderMoney);
        String plainMoney = decimal.toPlainString();
        signMap = new LinkedHashMap<>();
        // Insertion order here is the order of the signed text and matches the order of the body
        // parameters below.
        signMap.put(StringDecoder.decode(""), deviceId);
        signMap.put(StringDecoder.decode(""), appId + "");
        signMap.put(StringDecoder.decode(""), appSecret);
        signMap.put(StringDecoder.decode(""), vipLevel);
        signMap.put(StringDecoder.decode(""), serverId);
        signMap.put(StringDecoder.decode(""), accountId);
        signMap.put(StringDecoder.decode(""), accountName);
        signMap.put(StringDecoder.decode(""), plainMoney);
        list = new ArrayList<>();
        for (String key : signMap.keySet()
        ) {
            list.add(key);
        }
        StringBuffer sb = new StringBuffer();
        for (int index = 0; index < list.size(); index++) {
            String key = list.get(index);
            String value = signMap.get(key);
            sb.append(key).append(StringDecoder.decode("")).append(value).append(StringDecoder.decode(""));
        }
        // Stored in the shared field so the error callback can put the same signature into the
        // detailed error report.
        signature = DeviceUtils.md5(sb.toString() + appKey);
        String ipAddr = DeviceUtils.getIpAddress(context);
        RequestParams params = new RequestParams(payUrl);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addBodyParameter(StringDecoder.decode(""), deviceId);
        params.addBodyParameter(StringDecoder.decode(""), appId + "");
        params.addBodyParameter(StringDecoder.decode(""), appSecret);
        params.addBodyParameter(StringDecoder.decode(""), vipLevel);
        params.addBodyParameter(StringDecoder.decode(""), serverId);
        params.addBodyParameter(StringDecoder.decode(""), accountId);
        params.addBodyParameter(StringDecoder.decode(""), accountName);
        params.addBodyParameter(StringDecoder.decode(""), plainMoney);
        params.addBodyParameter(StringDecoder.decode(""), signature);
        params.addBodyParameter(StringDecoder.decode(""), context.getPackageName());
        params.addBodyParameter(StringDecoder.decode(""), level);
        params.addBodyParameter(StringDecoder.decode(""), cpInfo);
        params.addBodyParameter(StringDecoder.decode(""), networkStatus + "");
        params.addBodyParameter(StringDecoder.decode(""), deviceInfo);
        params.addBodyParameter(StringDecoder.decode(""), ipAddr);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = (int) jsonObject.get(StringDecoder.decode(""));
                    if (code == 0) {
                        String eventId = jsonObject.optString(StringDecoder.decode(""));
                        SdkUtils.log(logTag, StringDecoder.decode("") + code+ StringDecoder.decode("") +eventId);
                        // The listener is called only when the returned id is non-empty.
                        if (!TextUtils.isEmpty(eventId)) {
                            listener.onSuccess(code, eventId);
                        }
                    } else {
                        listener.onFail(code, StringDecoder.decode(""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                SdkUtils.log(logTag, ex.getMessage());
                LoadingDialog.dismissLoading();
                ToastUtil.show(R.string.sdk_network_fail2);
                reportDetailedEvent(context, payUrl, deviceId, appId + "", appSecret, vipLevel, serverId, accountId, accountName, plainMoney, signature, context.getPackageName(), level, cpInfo, networkStatus +"",ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Starts a purchase. An account with the fixed name value and no stored token is asked to bind
     * first and no payment starts. Otherwise a loading dialog is shown, the order values are
     * copied from SdkPayInfo's static fields into this instance and the UserInfo singleton, a
     * payment-start event is tracked, and the login way chooses store billing or web payment.
     */
    public void pay(final Activity context, SdkPayInfo payInfo, String loginWay) {
        try {
            String name = (String) PrefsUtil.get(context, StringDecoder.decode(""), "");
            String token = (String) PrefsUtil.get(context, StringDecoder.decode(""),
                    "");
            String userId = (String) PrefsUtil.get(context, StringDecoder.decode(""), "");
            String tip = context.getString(R.string.sdk_pay_bind_tip);
            // name.equals throws only if the stored value is not a String; an absent value reads
            // as an empty string.
            if (name.equals(StringDecoder.decode("")) && TextUtils.isEmpty(token)) {
                messageDialog = new MessageDialog(context, R.style.dialog, tip, new MessageDialog.ConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            UserBindDialog.getInstance(context).show();
                        }
                        dialog.dismiss();
                    }
                }).setSubmitText(context.getString(R.string.sdk_fb_bind));
                messageDialog.show();
            } else {
                loadingText = context.getString(R.string.sdk_loading);
                LoadingDialog.showLoadingMessage(context, loadingText);
                // SdkPayInfo is read through its static fields, so these are the values last put
                // there by the game.
                productId = SdkPayInfo.productId;
                serverId = SdkPayInfo.serverId;
                String payUserId = SdkPayInfo.uid;
                shopId = SdkPayInfo.shopId;
                roleId = SdkPayInfo.roleId;
                String roleLevel = SdkPayInfo.level;
                amount = SdkPayInfo.amount;
                String extra = SdkPayInfo.extra;
                // 存入单例
                UserInfo userInfo = UserInfo.getUserinfoInstance();
                userInfo.setProductId(productId);
                userInfo.setServerId(serverId);
                userInfo.setOrderMoney(amount);
                userInfo.setUserId(payUserId);
                userInfo.setRoleId(roleId);
                userInfo.setPayId(shopId);
                userInfo.setRoleLevel(roleLevel);
                userInfo.setExtra(extra);
                Map<String, String> params = new HashMap<>();
                // The event uses the user id from preferences, not SdkPayInfo.uid.
                params.put(StringDecoder.decode(""), userId);
                params.put(StringDecoder.decode(""), serverId);
                params.put(StringDecoder.decode(""), roleId);
                params.put(StringDecoder.decode(""), loginWay);
                getInstance().trackEvent(context, StringDecoder.decode(""), params);
                // 根据渠道进行不同的支付
                if (StringDecoder.decode("").equals(loginWay)) {
                    BillingManager.getInstance().createOrder(context);
                } else if (StringDecoder.decode("").equals(loginWay)){
                    SdkUtils.log(logTag,StringDecoder.decode("")+loginWay);
                    BillingManager.getInstance().startWebPay(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 绑定Twitter：没有Twitter登录，所以不带token和secret
     */
    public void bindTwitter(Activity context, BaseListener listener) {
        bindTwitter(context, "", "", listener);
    }

    /**
     * 分享到Twitter：交给系统的分享界面
     */
    public void twitterShare(Activity context, String content, String hashtags, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(uri == null ? "text/plain" : "image/*");
        intent.putExtra(Intent.EXTRA_TEXT, content + " " + hashtags);
        if (uri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        context.startActivity(intent);
    }

    /**
     * Posts a Twitter bind request. Six values are signed in map order; secret and IP are sent
     * after the signature without being signed. On code 0 a bind flag is stored in preferences,
     * the listener gets onSuccess(0) and a success toast appears; other codes go to the shared
     * error handler and onFail(-1) with the raw response.
     */
    private void bindTwitter(final Context context, String token, String secret, final BaseListener listener) {
        String url = SdkInitializer.twitterBindUrl;
        String appS = SdkInitializer.appSecret;
        appKey = SdkInitializer.appKey;
        appId = SdkInitializer.appId;
        // Both values come from preferences; missing ones are signed and sent as empty strings.
        String tag = (String) PrefsUtil.get(context, StringDecoder.decode(""), "");
        String pwd = (String) PrefsUtil.get(context, StringDecoder.decode(""), "");
        String deviceId = SdkUtils.getDeviceId(context);
        signMap = new LinkedHashMap<>();
        signMap.put(StringDecoder.decode(""), appId);
        signMap.put(StringDecoder.decode(""), tag);
        signMap.put(StringDecoder.decode(""), appS);
        signMap.put(StringDecoder.decode(""), deviceId);
        signMap.put(StringDecoder.decode(""), token);
        signMap.put(StringDecoder.decode(""), pwd);
        list = new ArrayList<>();
        for (String key : signMap.keySet()
        ) {
            list.add(key);
        }
        StringBuffer sb = new StringBuffer();
        for (int index = 0; index < list.size(); index++) {
            String key = list.get(index);
            String value = signMap.get(key);
            sb.append(key).append(StringDecoder.decode("")).append(value).append(StringDecoder.decode(""));
        }
        String ipAddr = DeviceUtils.getIpAddress(context);
        String signature = DeviceUtils.md5(sb.toString() + appKey);
        SdkUtils.log(logTag, StringDecoder.decode("") + sb.toString());
        // 开启请求
        RequestParams params = new RequestParams(url);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addBodyParameter(StringDecoder.decode(""), appId);
        params.addBodyParameter(StringDecoder.decode(""), tag);
        params.addBodyParameter(StringDecoder.decode(""), appS);
        params.addBodyParameter(StringDecoder.decode(""), deviceId);
        params.addBodyParameter(StringDecoder.decode(""), token);
        params.addBodyParameter(StringDecoder.decode(""), pwd);
        params.addBodyParameter(StringDecoder.decode(""), signature);
        params.addBodyParameter(StringDecoder.decode(""), secret);
        params.addBodyParameter(StringDecoder.decode(""), ipAddr);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                SdkUtils.log(logTag, StringDecoder.decode("") + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = (int) jsonObject.get(StringDecoder.decode(""));
                    String msg = (String) jsonObject.get(StringDecoder.decode(""));
                    SdkUtils.log(logTag, StringDecoder.decode("") + code);
                    if (code == 0) {
                        PrefsUtil.put(context, StringDecoder.decode(""), StringDecoder.decode(""));
                        listener.onSuccess(0, StringDecoder.decode(""));
                        ToastUtil.show(R.string.sdk_TWBindSuccess);
                    } else {
                        SdkUtils.handleErrorCode(context, code, msg);
                        listener.onFail(-1, json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SdkUtils.log(logTag, StringDecoder.decode(""));
                    String errorMsg = context.getString(R.string.sdk_network_fail) + StringDecoder.decode("") + e.toString();
                    ToastUtil.showMessage(errorMsg);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                SdkUtils.log(logTag, StringDecoder.decode("") + ex.toString());
                String errorMsg = context.getString(R.string.sdk_network_fail) + StringDecoder.decode("") + ex.toString();
                ToastUtil.showMessage(errorMsg);
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 创建订单
     */
    private void createOrder(final Activity context, String pid, String serverId, String accountId,
                             String accountName, String productId) {
        String appS = SdkInitializer.appSecret;
        String appK = SdkInitializer.appKey;
        String appId = SdkInitializer.appId;
        orderUrl = SdkInitializer.createOrderUrl;
        String guid = (String) PrefsUtil.get(context, StringDecoder.decode(""), "");
        int timestamp = (int) (System.currentTimeMillis() / 1000L);
        signMap = new LinkedHashMap<>();
        signMap.put(StringDecoder.decode(""), guid);
        signMap.put(StringDecoder.decode(""), appId);
        signMap.put(StringDecoder.decode(""), appS);
        signMap.put(StringDecoder.decode(""), pid);
        signMap.put(StringDecoder.decode(""), serverId);
        signMap.put(StringDecoder.decode(""), accountId);
        signMap.put(StringDecoder.decode(""), accountName);
        signMap.put(StringDecoder.decode(""), timestamp + "");
        list = new ArrayList<>();
        for (String key : signMap.keySet()
        ) {
            list.add(key);
        }
        StringBuffer sb = new StringBuffer();
        for (int index = 0; index < list.size(); index++) {
            String key = list.get(index);
            String value = signMap.get(key);
            sb.append(key).append(StringDecoder.decode("")).append(value).append(StringDecoder.decode(""));
        }
        String signature = DeviceUtils.md5(sb.toString() + appK);
        String ipAddr = DeviceUtils.getIpAddress(context);
        RequestParams params = new RequestParams(orderUrl);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addBodyParameter(StringDecoder.decode(""), guid);
        params.addBodyParameter(StringDecoder.decode(""), appId + "");
        params.addBodyParameter(StringDecoder.decode(""), appS);
        params.addBodyParameter(StringDecoder.decode(""), pid);
        params.addBodyParameter(StringDecoder.decode(""), serverId);
        params.addBodyParameter(StringDecoder.decode(""), accountId);
        params.addBodyParameter(StringDecoder.decode(""), accountName);
        params.addBodyParameter(StringDecoder.decode(""), timestamp + "");
        params.addBodyParameter(StringDecoder.decode(""), signature);
        params.addBodyParameter(StringDecoder.decode(""), ipAddr);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = (int) jsonObject.get(StringDecoder.decode(""));
                    String msg = (String) jsonObject.get(StringDecoder.decode(""));
                    if (code == 0) {
                        // get throws for a missing data object and the cast fails if it is not an
                        // object, both ending in the catch, after which finally still closes the
                        // loading dialog.
                        JSONObject paraObj = (JSONObject) jsonObject.get(StringDecoder.decode(""));
                        String orderId = paraObj.getString(StringDecoder.decode(""));
                        UserInfo.getUserinfoInstance().setOrderId(orderId);
                        LoadingDialog.dismissLoading();
                        String infoString = JsonUtil.toJson(UserInfo.getUserinfoInstance());
                        SdkUtils.log(logTag, StringDecoder.decode("") + infoString);
                    } else if (code == 100302) {
                        ToastUtil.show(R.string.code100300_creat_order_error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing here covers code 0, 100302, any other code and parse errors.
                    LoadingDialog.dismissLoading();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error is only logged; this callback does not close the loading dialog.
                SdkUtils.log(logTag, StringDecoder.decode("") + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends one named event to Adjust, Firebase Analytics and the Facebook logger with the same
     * parameters. A null or empty key returns at once; otherwise the key is trimmed, so " login "
     * and "login" become the same event. The Adjust event token is looked up from
     * MyExternalInterface.adjustMap by the trimmed key.
     */
    public void trackEvent(Context context, String eventKey, Map<String, String> params) {
        if (TextUtils.isEmpty(eventKey)) return;
        eventKey = eventKey.trim();
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // The logger is created on the first call only; every report and log method above depends
        // on this call having run once.
        if (facebookLogger == null) {
            facebookLogger = AppEventsLogger.newLogger(context);
        }
        MyExternalInterface externalInterface = MyExternalInterface.getInstance();
        String value = externalInterface.adjustMap.get(eventKey);
        SdkUtils.log(logTag,StringDecoder.decode("")+eventKey+StringDecoder.decode("") + value);
        AdjustEvent adjustEvent = new AdjustEvent(value);
        // For the payment event, revenue and order id come from the parameters. An amount of
        // "6.99" gives revenue 6.99f; an empty amount keeps the revenue from the previous call; a
        // non-numeric amount throws NumberFormatException out of this method.
        if (StringDecoder.decode("").equals(eventKey) && params != null) {
            String moneyString = params.get(StringDecoder.decode(""));
            String orderId= params.get(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(moneyString)){
                revenue = Float.valueOf(moneyString);
            }
            adjustEvent.setRevenue(revenue, StringDecoder.decode(""));
            adjustEvent.setOrderId(orderId);
        }
        Bundle tagBundle = new Bundle();
        // Each parameter becomes an Adjust callback parameter and a bundle string, and the whole
        // map is added once more as one JSON string, e.g. a=1 and b=2 become {"a":"1","b":"2"} in
        // the map's iteration order.
        if (params != null && params.size() > 0) {
            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                adjustEvent.addCallbackParameter(entry.getKey(), entry.getValue());
                tagBundle.putString(entry.getKey(), entry.getValue());
            }
            JSONObject jsonObject = new JSONObject(params);
            adjustEvent.addCallbackParameter(StringDecoder.decode(""), jsonObject.toString());
            tagBundle.putString(StringDecoder.decode(""), jsonObject.toString());
            // If the map lacks the user-id key this sets the field to null, and the check below
            // then leaves the Firebase user id unchanged for this call.
            analyticsUserId = params.get(StringDecoder.decode(""));
        } else {
            // With no parameters Adjust still gets one callback parameter with an empty value, and
            // the bundle stays empty.
            adjustEvent.addCallbackParameter(StringDecoder.decode(""), "");
        }
        Adjust.trackEvent(adjustEvent);
        if (firebaseAnalytics != null && !TextUtils.isEmpty(analyticsUserId)) {
            firebaseAnalytics.setUserId(analyticsUserId);
        }
        firebaseAnalytics.logEvent(eventKey, tagBundle);
        if (null != facebookLogger){
            facebookLogger.logEvent(eventKey,tagBundle);
        }
    }



    /**
     * Records the start of a login attempt as one event whose only parameter is the given source.
     */
    public void beginLogin(Context context, String source) {
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), source);
        trackEvent(context, StringDecoder.decode(""), params);
    }

    /**
     * Takes role, server, user and action type from UpdateInfo's static fields and passes them on
     * to reportUserInfo.
     */
    public void webPay(Activity context, UpdateInfo model) {
        String role = UpdateInfo.roleId;
        String serverId = UpdateInfo.serverId;
        String userId = UpdateInfo.uid;
        String type = UpdateInfo.actionType;
        reportUserInfo(context, role, serverId, userId, type);
    }

    /**
     * Posts role info without a signature; on code 0 the URL inside the nested data object opens
     * in ShowWebActivity and the loading dialog closes. Any other code, parse error or network
     * error is only logged or ignored, so the loading dialog stays as it was.
     */
    public void reportUserInfo(final Activity context, String role, String zoneId, String accountId, String reportType) {
        // 获得用户IP
        String usedIp = DeviceUtils.getIpAddress(context);
        String appS = SdkInitializer.appSecret;
        String appK = SdkInitializer.appKey;
        String appI = SdkInitializer.appId;
        String url = SdkInitializer.roleInfoUrl;
        SdkUtils.log(logTag, StringDecoder.decode("") + url);
        RequestParams params = new RequestParams(url);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addBodyParameter(StringDecoder.decode(""), accountId);
        params.addBodyParameter(StringDecoder.decode(""), appS);
        params.addBodyParameter(StringDecoder.decode(""), zoneId);
        params.addBodyParameter(StringDecoder.decode(""), role);
        params.addBodyParameter(StringDecoder.decode(""), reportType);
        params.addBodyParameter(StringDecoder.decode(""), usedIp);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = (int) jsonObject.get(StringDecoder.decode(""));
                    if (code == 0) {
                        JSONObject resultData = (JSONObject) jsonObject.get(StringDecoder.decode(""));
                        String urlAddr = resultData.getString(StringDecoder.decode(""));
                        Intent intent = new Intent(context, ShowWebActivity.class);
                        intent.putExtra(StringDecoder.decode(""), urlAddr);
                        context.startActivity(intent);
                        LoadingDialog.dismissLoading();
                    } else {
                        String msg = (String) jsonObject.get(StringDecoder.decode(""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                String errorMsg = ex.toString();
                SdkUtils.log(logTag, StringDecoder.decode("") + errorMsg);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * The zone id comes from UpdateInfo.serverId, read as a static field.
     */
    public void checkOpenActive(Context context, UpdateInfo model, OpenActivityListener listener) {
        String zoneId = UpdateInfo.serverId;
        requestOpenActivity(context, zoneId, listener);
    }

    /**
     * Asks the server whether an activity is open for the zone and answers through
     * listener.onSuccess: true only when code is 0 and the flag equals the fixed value. A non-zero
     * code, a parse failure and a network error all answer false; a cancelled request answers
     * nothing.
     */
    public void requestOpenActivity(final Context context, String zoneId, final OpenActivityListener listener) {
        String url = SdkInitializer.openActivityUrl;
        String usedIp = DeviceUtils.getIpAddress(context);
        RequestParams params = new RequestParams(url);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addBodyParameter(StringDecoder.decode(""), zoneId);
        params.addBodyParameter(StringDecoder.decode(""), usedIp);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = (int) jsonObject.get(StringDecoder.decode(""));
                    if (code == 0) {
                        JSONObject resultData = (JSONObject) jsonObject.get(StringDecoder.decode(""));
                        String flag = resultData.getString(StringDecoder.decode(""));
                        if (StringDecoder.decode("").equals(flag)) {
                            listener.onSuccess(true);
                        } else {
                            listener.onSuccess( false);
                        }
                        SdkUtils.log(logTag,StringDecoder.decode("") + flag);
                    } else {
                        listener.onSuccess(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onSuccess(false);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                listener.onSuccess(false);
                SdkUtils.log(logTag,StringDecoder.decode("") + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Logger-first: the two-field tracker event is sent only after the logger call succeeds, which
     * needs a prior trackEvent call.
     */
    public void trackTwoFields(Context context, String gameFeeling, String publicFans) {
        try {
            facebookLogger.logEvent(StringDecoder.decode(""));
            AnalyticsTracker.getInstance(context).trackTwoFieldEvent(gameFeeling, publicFans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the tip dialog on the UI thread; a null or finishing activity shows nothing and the
     * listener is not called.
     */
    public void showProtocol(final Activity context, final BaseListener listener) {
        try {
            if (context != null && !context.isFinishing()) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TipDialog.getInstance(context, listener)
                                .show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cached between calls: once a review request succeeds, googleRate reuses the manager and
     * reviewInfo without asking again.
     */
    ReviewManager manager;
    ReviewInfo reviewInfo;
    /**
     * Creates the review manager and asks for review info; the result arrives on the task's
     * completion callback and is handed to handleReviewResult.
     */
    public void preRate(Context context, final SDKInterfaceInitListener listener) {
        // 初始化ReviewManager对象
        manager = ReviewManagerFactory.create(context);
        // 请求应用评价，返回一个Task
        com.google.android.play.core.tasks.Task<ReviewInfo> request = manager.requestReviewFlow();
        // 接收返回Task值
        request.addOnCompleteListener(task -> handleReviewResult(listener, task));
    }

    /**
     *  处理任务结果
     *
     *  @param listener 结果返回
     *  @param task API 返回的Task对象，其中包含ReviewInfo实例
     */
    private void handleReviewResult(SDKInterfaceInitListener listener, com.google.android.play.core.tasks.Task task) {
        // reviewInfo is stored before initSuccess is called, which is what lets googleRate's
        // callback launch the flow with it.
        if (task.isSuccessful()) {
            reviewInfo = (ReviewInfo) task.getResult();
            // 初始化成功
            if (listener != null){
                listener.initSuccess(StringDecoder.decode(""));
            }
        } else {
            // A failed request shows its exception message as a toast, then reports initFail when
            // a listener is given.
            ToastUtil.showMessage(StringDecoder.decode("") + task.getException().getMessage());
            if (listener != null){
                listener.initFail(StringDecoder.decode(""));
            }
        }
    }

    /**
     * 启动评价流程
     * @param context 上下文
     * @param params 打标日志参数
     */
    public void googleRate(Activity context, Map<String, String> params){
        // The rating event is tracked first, whether or not the review flow can launch.
        try {
            getInstance().trackEvent(context, StringDecoder.decode(""), params);
            // Without cached review info the flow cannot start, so the request is made first and
            // the launch happens in its success callback; a failed request launches nothing.
            if (manager == null || reviewInfo == null){
                // The review request must finish before the flow can be launched with its result.
                preRate(context, new SDKInterfaceInitListener() {
                    @Override
                    public void initSuccess(String result) {
                        manager.launchReviewFlow(context, reviewInfo).addOnCompleteListener(task -> handleTask(task));
                    }

                    @Override
                    public void initFail(String result) {
                    }
                });
                return;
            }
            // Cached path: launch directly with the stored review info.
            com.google.android.play.core.tasks.Task<Void> flow = manager.launchReviewFlow(context, reviewInfo);
            flow.addOnCompleteListener(task -> handleTask(task));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 评价流程的结果不做处理
     */
    private static void handleTask(com.google.android.play.core.tasks.Task task){}

    public void handleDeepLink(Activity context,String url,String loginWay,Uri deepLinkUri){

    }

    public void googleGameSet(Context context, MyInputMapProvider inputMapProvider) {

    }

    public void showTipAgain(Activity context, final BaseListener listener){

    }

    /**
     * Shows the exit dialog with the given listener, then logs a fixed message.
     */
    public void accountManage(final Activity context, SDKInterfaceExitListener interfaceExitListener) {
        ExitDialog.getInstance(context, interfaceExitListener)
                .show();
        SdkUtils.log(logTag,StringDecoder.decode(""));
    }

    public void setCrashKey(String key,String value){
        // Attaches a key/value pair to later Crashlytics crash reports.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public void logCrash(String tag){
        // Adds a line to the Crashlytics log sent with the next crash report.
        FirebaseCrashlytics.getInstance().log(tag);
    }

    /**
     * Only 1 and 2 are mapped; any other value sends nothing.
     */
    public void trackByType(Context context, int eventType) {
        if (eventType == 1) {
            AnalyticsTracker.getInstance(context).trackSimpleEventI();
        } else if (eventType == 2) {
            AnalyticsTracker.getInstance(context).trackSimpleEventJ();
        }
    }

    /**
     * Alias that sends the same event as trackSimpleA.
     */
    public void trackSimpleA2(Context context) {
        trackSimpleA(context);
    }

    /**
     * 分享链接
     */
    public void facebookShare(final Activity context, ShareInfo model, final SDKInterfaceShareListener listener) {
        try {
            boolean installed = SdkUtils.isAppInstalled(context, StringDecoder.decode(""));
            if (installed) {
                // Link, text and ids come from ShareInfo's static fields.
                String urlLink = ShareInfo.andLink;
                String tag = ShareInfo.dsp;
                //唯一编号
                String uniqueId = ShareInfo.uid;
                String zoneId = ShareInfo.serverId;
                String roleId = ShareInfo.roleId;
                String shareId = ShareInfo.shareId;
                final Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode(""), uniqueId);
                params.put(StringDecoder.decode(""),zoneId);
                params.put(StringDecoder.decode(""),roleId);
                params.put(StringDecoder.decode(""),appSecret);
                params.put(StringDecoder.decode(""), shareId);
                getInstance().trackEvent(context, StringDecoder.decode(""), params);
                FacebookHelper.getInstance().shareLink(context, urlLink, tag, new FacebookHelper.ShareCallback() {
                    @Override
                    public void onError(String error) {
                        // An error equal to the fixed string gets its own failure text; any other
                        // error stores a generic status in shareStatus first.
                        if (StringDecoder.decode("").equals(error)) {
                            listener.shareFail(StringDecoder.decode(""));
                        } else {
                            // shareStatus is shared by all three share methods and keeps the last
                            // outcome.
                            shareStatus = StringDecoder.decode("");
                            listener.shareFail(shareStatus);
                        }
                        SdkManager.getInstance().trackEvent(context, StringDecoder.decode(""), params);
                    }

                    @Override
                    public void onCancel() {
                        ToastUtil.show(R.string.sdk_share_cancel);
                        shareStatus = StringDecoder.decode("");
                        listener.shareFail(shareStatus);
                        SdkManager.getInstance().trackEvent(context, StringDecoder.decode(""), params);
                    }

                    @Override
                    public void onSuccess(String info) {
                        ToastUtil.show(R.string.sdk_share_success);
                        shareStatus = StringDecoder.decode("");
                        listener.shareSuccess(shareStatus);
                        SdkManager.getInstance().trackEvent(context, StringDecoder.decode(""), params);
                    }
                });
            } else {
                listener.shareFail(StringDecoder.decode(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享文件
     */
    public void facebookShareVideo(final Activity context, ShareInfo model, File curFile, final SDKInterfaceShareListener listener) {
        try {
            boolean isInstall = SdkUtils.isAppInstalled(context, StringDecoder.decode(""));
            if (isInstall){
                //唯一编号
                String uniqueId = ShareInfo.uid;
                String zoneId = ShareInfo.serverId;
                String roleId = ShareInfo.roleId;
                String shareId = ShareInfo.shareId;
                final Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode(""), uniqueId);
                params.put(StringDecoder.decode(""),zoneId);
                params.put(StringDecoder.decode(""),roleId);
                params.put(StringDecoder.decode(""),shareId);
                params.put(StringDecoder.decode(""),appSecret);
                getInstance().trackEvent(context, StringDecoder.decode(""), params);
                Uri uri = Uri.fromFile(curFile);
                FacebookHelper.getInstance().shareVideo(context,uri,new FacebookHelper.ShareCallback(){
                    @Override
                    public void onSuccess(String info) {
                        SdkManager.getInstance().trackEvent(context, StringDecoder.decode(""), params);
                        ToastUtil.show(R.string.sdk_share_success);
                        shareStatus = StringDecoder.decode("");
                        listener.shareSuccess(shareStatus);
                    }

                    @Override
                    public void onError(String error) {
                        if (StringDecoder.decode("").equals(error)) {
                            listener.shareFail(StringDecoder.decode(""));
                        }else {
                            shareStatus = StringDecoder.decode("");
                            listener.shareFail(shareStatus);
                        }
                        SdkManager.getInstance().trackEvent(context, StringDecoder.decode(""), params);
                    }

                    @Override
                    public void onCancel() {
                        ToastUtil.show(R.string.sdk_share_cancel);
                        shareStatus = StringDecoder.decode("");
                        listener.shareFail(shareStatus);
                        SdkManager.getInstance().trackEvent(context, StringDecoder.decode(""), params);
                    }
                });
            }else {
                listener.shareFail(StringDecoder.decode(""));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 分享图片
     */
    public void facebookSharePicture(final Activity context, ShareInfo model, Bitmap bitmap, final SDKInterfaceShareListener listener){
        // Logs the model, then follows the same install check, tracking and callback mapping as
        // facebookShare, sharing a bitmap.
        SdkUtils.log(logTag,StringDecoder.decode("")+model);
        try {
            boolean isInstall = SdkUtils.isAppInstalled(context, StringDecoder.decode(""));
            if (isInstall){
                //唯一编号
                String uniqueId = ShareInfo.uid;
                String zoneId = ShareInfo.serverId;
                String roleId = ShareInfo.roleId;
                String shareId = ShareInfo.shareId;
                final Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode(""), uniqueId);
                params.put(StringDecoder.decode(""),zoneId);
                params.put(StringDecoder.decode(""),roleId);
                params.put(StringDecoder.decode(""),shareId);
                params.put(StringDecoder.decode(""),appSecret);
                getInstance().trackEvent(context, StringDecoder.decode(""), params);
                FacebookHelper.getInstance().sharePhoto(context, bitmap, new FacebookHelper.ShareCallback() {
                    @Override
                    public void onSuccess(String info) {
                        SdkManager.getInstance().trackEvent(context, StringDecoder.decode(""), params);
                        ToastUtil.show(R.string.sdk_share_success);
                        shareStatus = StringDecoder.decode("");
                        listener.shareSuccess(shareStatus);
                    }

                    @Override
                    public void onError(String error) {
                        if (StringDecoder.decode("").equals(error)) {
                            listener.shareFail(StringDecoder.decode(""));
                        } else {
                            shareStatus = StringDecoder.decode("");
                            listener.shareFail(shareStatus);
                        }
                        SdkManager.getInstance().trackEvent(context, StringDecoder.decode(""), params);
                    }

                    @Override
                    public void onCancel() {
                        ToastUtil.show(R.string.sdk_share_cancel);
                        shareStatus = StringDecoder.decode("");
                        listener.shareFail(shareStatus);
                        SdkManager.getInstance().trackEvent(context, StringDecoder.decode(""), params);
                    }
                });
            }else {
                listener.shareFail(StringDecoder.decode(""));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Formats milliseconds with a fixed pattern in the default locale; a new formatter per call
     * means no SimpleDateFormat instance is shared between threads.
     */
    public static String formatDate(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat formatter =
                new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * Builds one JSON report with three parts: a header with fixed type fields, the event name and
     * the current time in milliseconds; a data block with request values and SDK fields; and a
     * device block. It posts this with a date-stamped parameter and ignores every outcome.
     */
    public void reportDetailedEvent(Context curContext, String event, String deviceId,
                                    String appId, String appSecret, String vipLevel,
                                    String serverId, String accountId, String accountName,
                                    String money, String sign, String packageName,
                                    String level, String cpInfo, String netType, String errorMsg) {
        String eventUrl = SdkInitializer.eventLogUrl;
        String gmsVersion = NetworkInfo.getGmsVersion(curContext);
        String device = NetworkInfo.getDeviceInfo(curContext);

        // With no event URL configured, nothing is sent; device info has already been read by
        // then.
        if (TextUtils.isEmpty(eventUrl)) {
            return;
        }
        SdkUtils.log(logTag, StringDecoder.decode("") + gmsVersion + StringDecoder.decode("") + device);
        try {
            JSONObject resultObj = new JSONObject();
            resultObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
            resultObj.put(StringDecoder.decode(""), "");
            resultObj.put(StringDecoder.decode(""), event);
            resultObj.put(StringDecoder.decode(""), System.currentTimeMillis());

            JSONObject dataObj = new JSONObject();
            dataObj.put(StringDecoder.decode(""), appId);
            dataObj.put(StringDecoder.decode(""), packageName);
            dataObj.put(StringDecoder.decode(""), vipLevel);
            // userId comes from the instance field last set by submitUserInfo, not from the
            // arguments.
            dataObj.put(StringDecoder.decode(""), userId);
            dataObj.put(StringDecoder.decode(""), serverId);
            dataObj.put(StringDecoder.decode(""), accountId);
            dataObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
            dataObj.put(StringDecoder.decode(""), sdkVersion);
            dataObj.put(StringDecoder.decode(""), accountName);
            dataObj.put(StringDecoder.decode(""), platform);
            dataObj.put(StringDecoder.decode(""), channelName);
            dataObj.put(StringDecoder.decode(""), money);
            dataObj.put(StringDecoder.decode(""), netType);
            dataObj.put(StringDecoder.decode(""), sign);
            dataObj.put(StringDecoder.decode(""), level);
            dataObj.put(StringDecoder.decode(""), cpInfo);
            dataObj.put(StringDecoder.decode(""), errorMsg);

            JSONObject deviceObj = new JSONObject();
            deviceObj.put(StringDecoder.decode(""), device);
            deviceObj.put(StringDecoder.decode(""), gmsVersion);
            resultObj.put(StringDecoder.decode(""), dataObj);
            resultObj.put(StringDecoder.decode(""), deviceObj);

            RequestParams params = new RequestParams(eventUrl);
            params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
            // The date parameter is a fixed prefix joined to the formatted current time.
            params.addBodyParameter(StringDecoder.decode(""), StringDecoder.decode("") +
                    formatDate(System.currentTimeMillis()));
            params.addBodyParameter(StringDecoder.decode(""), resultObj.toString());
            // All callbacks are empty, so the report is sent without any result reaching the
            // caller.
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void openWebInfo(Context context, WebInfo model){
        // The check uses the model argument but opens the static WebInfo.link; an empty link only
        // logs.
        if (model != null && !TextUtils.isEmpty(WebInfo.link)){
            Uri uri = Uri.parse(WebInfo.link);
            Intent intent = new Intent(StringDecoder.decode(""), uri);
            // FLAG_ACTIVITY_NEW_TASK is required because context may be a non-Activity context,
            // from which Android only starts activities in a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            SdkUtils.log(logTag,StringDecoder.decode(""));
        }
    }

    /**
     * Shows the floating view on the UI thread, passing model and listener to the view's factory.
     */
    public void showFloat(final Activity context, final WebInfo model, final SDKFloatListener listener){
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FloatView.getInstance(context,model,listener).show();
            }
        });
    }

    /**
     * Destroys the floating view on the UI thread; the factory is called with a null listener
     * because only destruction is needed.
     */
    public void closeFloat(final Activity context, final WebInfo model){
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FloatView.getInstance(context,model,null).destroy();
            }
        });
    }
}
