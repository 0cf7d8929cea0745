/*
 * Tests the SdkManager facade by calling its tracking, pay, user-info and crash methods on the
 * shared activity and then reading what the Adjust, Firebase, Facebook and Crashlytics classes
 * recorded in their static collections, along with toasts, "sdk" log lines and listener callbacks.
 * The network tests first run activity.init and turn on logging with isStartLog(true), then clear
 * the log and wait with await until the background reply has been logged. The role helper fills
 * the static UpdateInfo fields that the event tests use, and frame reads the stack of a thrown
 * exception to show which method stopped.
 */
package com.selroNex.sdk.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.adjust.sdk.Adjust;
import com.brireren.mnxs.BridgeTestBase;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.selroNex.sdk.Interfaces.MyExternalInterface;
import com.selroNex.sdk.Javabean.UpdateInfo;
import com.selroNex.sdk.R;
import com.selroNex.sdk.analytics.NetworkInfo;
import com.selroNex.sdk.listener.BaseListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SdkManagerTest extends BridgeTestBase {
    /**
     * Message carried by the error of an offline request, compared with whole log lines.
     */
    private static final String OFFLINE = "The url not be support: 0";
    private final SdkManager sdk = SdkManager.getInstance();
    /**
     * Every listener callback lands here as "ok code msg" or "fail code msg", so an empty list
     * means the listener heard nothing.
     */
    private final List<String> got = new ArrayList<>();
    private final BaseListener base = new BaseListener() {
        public void onSuccess(int code, String msg) { got.add("ok " + code + " " + msg); }
        public void onFail(int code, String msg) { got.add("fail " + code + " " + msg); }
    };

    /**
     * These UpdateInfo fields are static, so each new UpdateInfo() passed below sees this same
     * role.
     */
    private static void role(String level, String kaCha) {
        UpdateInfo.uid = "u1";
        UpdateInfo.serverId = "s1";
        UpdateInfo.roleId = "r1";
        UpdateInfo.level = level;
        UpdateInfo.kaChaNum = kaCha;
    }

    /**
     * The greedy ".*\." strips the package, so a frame in com.selroNex.sdk.analytics.EventTokens
     * with method get reads "EventTokens.get"; index 0 is the frame that threw and index 1 is its
     * caller.
     */
    private static String frame(Throwable e, int i) {
        return e.getStackTrace()[i].getClassName().replaceAll(".*\\.", "") + "." + e.getStackTrace()[i].getMethodName();
    }

    // Job 30: level/gacha events skip the token lookup and reach Adjust as token "" with the role (hidden keys collapse)
    @Test
    public void gameEventsReachAdjust() {
        role("10", "3");
        sdk.reportP(activity, new UpdateInfo());
        sdk.logE(activity, new UpdateInfo());
        // Two calls give exactly two Adjust events, and nothing reaches Firebase or Facebook.
        assertEquals(2, Adjust.events.size());
        for (int i = 0; i < 2; i++) {
            assertEquals("", Adjust.events.get(i).eventToken);
            assertEquals(Map.of("", "r1"), Adjust.events.get(i).callbackParameters);
        }
        assertTrue(FirebaseAnalytics.events.isEmpty());
        assertTrue(AppEventsLogger.events.isEmpty());
    }

    // Rule: fixed-token events stop on EventTokens (adjustMap null); report*/log* swallow it, trackSimple* throw
    @Test
    public void hiddenTokenStopsTrackers() {
        role("", "");
        sdk.reportA(activity, new UpdateInfo());
        sdk.reportP(activity, new UpdateInfo());
        // reportA and reportP above return normally on the same failure, so only the trackSimple
        // form lets the exception out, and frame 0 shows it arose in the token lookup.
        NullPointerException e = assertThrows(NullPointerException.class, () -> sdk.trackSimpleA(activity));
        assertEquals("EventTokens.get", frame(e, 0));
        assertNull(MyExternalInterface.adjustMap);
        assertTrue(Adjust.events.isEmpty());
        assertTrue(FirebaseAnalytics.events.isEmpty());
    }

    // Rule: trackEvent returns early on an empty key, else stops on adjustMap after creating the Facebook logger
    @Test
    public void trackEventKeyRule() {
        // This call returns without throwing, while the second call throws inside trackEvent
        // itself, and neither records a Facebook event.
        sdk.trackEvent(activity, "", Map.of("uid", "u1"));
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> sdk.trackEvent(activity, "level_up", Map.of("uid", "u1")));
        assertEquals("SdkManager.trackEvent", frame(e, 0));
        assertTrue(AppEventsLogger.events.isEmpty());
        // trackTwoFields does log to Facebook, as one event whose name is the empty string.
        sdk.trackTwoFields(activity, "good", "fans");
        assertEquals(1, AppEventsLogger.events.size());
        assertEquals("", AppEventsLogger.events.get(0).first);
        assertTrue(Adjust.events.isEmpty());
        assertTrue(FirebaseAnalytics.events.isEmpty());
    }

    // Rule: trackByType / trackTypeEvent dispatch 1 and 2 to their tracker events (which stop on the token), others do nothing
    @Test
    public void typeDispatch() {
        // Frame 1 is read because frame 0 is the token lookup, so the caller names the tracker
        // method each type was sent to.
        assertEquals("AnalyticsTracker.trackSimpleEventI",
                frame(assertThrows(NullPointerException.class, () -> sdk.trackByType(activity, 1)), 1));
        assertEquals("AnalyticsTracker.trackSimpleEventJ",
                frame(assertThrows(NullPointerException.class, () -> sdk.trackByType(activity, 2)), 1));
        assertEquals("AnalyticsTracker.trackSimpleEventX",
                frame(assertThrows(NullPointerException.class, () -> sdk.trackTypeEvent(activity, 1)), 1));
        assertEquals("AnalyticsTracker.trackSimpleEventY",
                frame(assertThrows(NullPointerException.class, () -> sdk.trackTypeEvent(activity, 2)), 1));
        // Type 3 matches neither branch: no exception and no Adjust event.
        sdk.trackByType(activity, 3);
        sdk.trackTypeEvent(activity, 3);
        assertTrue(Adjust.events.isEmpty());
    }

    // Job 31: pay order fails offline -> network toast, listener silent, detailed event report sent (device line logged)
    @Test
    public void payOrderOffline() {
        activity.init();
        MyExternalInterface.getInstance().isStartLog(true);
        ShadowLog.clear();
        sdk.submitPayOrder(activity, "p1", "a1", "name", "1.50", "3", "cp", "dev", "v1", "s1", base);
        // The failure and the device line are logged from background work, so the test waits for
        // both lines before checking their order.
        await(() -> logs("sdk").size() > 1);
        assertEquals(activity.getString(R.string.sdk_network_fail2), toast());
        assertEquals(List.of(OFFLINE, NetworkInfo.getGmsVersion(activity) + NetworkInfo.getDeviceInfo(activity)), logs("sdk"));
        assertTrue(got.isEmpty());
    }

    // Rule: user info signs one collapsed entry (the tag) with md5 "" and posts to "0"; signed-URL request only logs
    @Test
    public void userInfoAndSignedUrlOffline() {
        activity.init();
        MyExternalInterface.getInstance().isStartLog(true);
        ShadowLog.clear();
        sdk.submitUserInfo(activity, "login", "tag1");
        // Four lines are awaited: the tag, its md5, the target and the error.
        await(() -> logs("sdk").size() > 3);
        assertEquals(List.of("tag1", "", "0", OFFLINE), logs("sdk"));
        ShadowLog.clear();
        sdk.requestSignedUrl(activity, "e@x", "pw", "1", "z1", "s1");
        await(() -> !logs("sdk").isEmpty());
        assertEquals(List.of("java.lang.IllegalArgumentException: " + OFFLINE), logs("sdk"));
        // The failed signed-URL request starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Job 32: crash keys and log lines go to Crashlytics
    @Test
    public void crashKeys() {
        sdk.setCrashKey("server", "s1");
        sdk.logCrash("boss fight");
        // The whole map and list are compared, so these two calls are the only ones recorded.
        assertEquals(Map.of("server", "s1"), FirebaseCrashlytics.keys);
        assertEquals(List.of("boss fight"), FirebaseCrashlytics.logs);
    }
}
