package com.selroNex.sdk.Interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.brireren.mnxs.BridgeTestBase;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.selroNex.sdk.Javabean.ShareInfo;
import com.selroNex.sdk.Javabean.UpdateInfo;
import com.selroNex.sdk.R;
import com.selroNex.sdk.helpers.MyInputMapProvider;
import com.selroNex.sdk.listener.BaseListener;
import com.selroNex.sdk.listener.SDKInterfaceInitListener;
import com.selroNex.sdk.listener.SDKInterfaceShareListener;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FacadeTest extends BridgeTestBase {
    private static final String OFFLINE = "java.lang.IllegalArgumentException: The url not be support: 0";
    private final MyExternalInterface sdk = MyExternalInterface.getInstance();
    private final List<String> got = new ArrayList<>();
    private final BaseListener base = new BaseListener() {
        public void onSuccess(int code, String msg) { got.add("ok " + code + " " + msg); }
        public void onFail(int code, String msg) { got.add("fail " + code + " " + msg); }
    };
    private final SDKInterfaceShareListener share = new SDKInterfaceShareListener() {
        public void shareSuccess(String r) { got.add("shared " + r); }
        public void shareFail(String r) { got.add("shareFail " + r); }
    };
    private final SDKInterfaceInitListener review = new SDKInterfaceInitListener() {
        public void initSuccess(String r) { got.add("rateOk " + r); }
        public void initFail(String r) { got.add("rateFail " + r); }
    };

    // Job 17: Facebook login answers, the bind request fails offline -> network toast, listener not called
    @Test
    public void bindFacebook() {
        activity.init();
        sdk.SDKBindFacebook(activity, base);
        AccessToken account = new AccessToken("tok", "u9");
        LoginManager.account = account;
        sdk.onActivityResult(activity, LoginManager.REQUEST_CODE, Activity.RESULT_OK, null, base);
        await(() -> toast() != null);
        assertEquals(account, AccessToken.getCurrentAccessToken());
        assertEquals(activity.getString(R.string.sdk_network_fail) + OFFLINE, toast());
        assertTrue(got.isEmpty());
    }

    // Job 18: Twitter bind without Twitter sign-in posts offline -> network toast, listener not called
    @Test
    public void bindTwitter() {
        activity.init();
        sdk.SDKBindTwitter(activity, base);
        await(() -> toast() != null);
        assertEquals(activity.getString(R.string.sdk_network_fail) + OFFLINE, toast());
        assertTrue(got.isEmpty());
    }

    // Job 19: link share stops on isAppInstalled(hidden name) -> shareFail(""), nothing tracked or opened
    @Test
    public void facebookShareLink() {
        sdk.SDKFacebookShare(activity, new ShareInfo(), share);
        assertEquals(List.of("shareFail "), got);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(Adjust.events.isEmpty());
    }

    // Job 20: video share stops on the same check -> shareFail("")
    @Test
    public void facebookShareVideo() {
        sdk.SDKFacebookShareVideo(activity, new ShareInfo(), new File("clip.mp4"), share);
        assertEquals(List.of("shareFail "), got);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Job 21: Google game settings is a no-op
    @Test
    public void googleGameSet() {
        sdk.SDKGoogleGameSet(activity, new MyInputMapProvider());
        settle();
        assertTrue(UnityPlayer.messages.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Job 22: in-app review fails without the Play Store -> initFail("") + toast; rate tracks "" (early return)
    @Test
    public void googleReview() {
        sdk.SDKPreRate(activity, review);
        assertEquals(List.of("rateFail "), got);
        assertEquals("Play Store not found", toast());
        closeScreens();
        assertNull(toast());
        sdk.SDKGoogleRate(activity, Map.of("score", "5"));
        assertEquals(List.of("rateFail "), got);
        assertEquals("Play Store not found", toast());
        assertTrue(Adjust.events.isEmpty());
    }

    // Job 23: the PC feature name is hidden -> false
    @Test
    public void isPc() {
        assertFalse(sdk.SDKIsPc(activity));
    }

    // Job 24: logout signs out of Facebook; both JSON keys are hidden, so the second put wins: {"":""}
    @Test
    public void logout() {
        AccessToken.setCurrentAccessToken(new AccessToken("tok", "u1"));
        sdk.SDKLogout(r -> got.add(r), activity, "1");
        assertEquals(List.of("{\"\":\"\"}"), got);
        assertNull(AccessToken.getCurrentAccessToken());
    }

    // Job 25: Twitter share stops on isAppInstalled(hidden name) -> "not installed" toast, no share intent
    @Test
    public void twitterShare() {
        sdk.SDKTWShare(activity, "text", "#tag", null);
        assertEquals(activity.getString(R.string.sdk_twitter_not_installed), toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Job 26: web pay reports the role offline -> URL and error logged, no web page opened
    @Test
    public void webPay() {
        activity.init();
        sdk.isStartLog(true);
        UpdateInfo.roleId = "r1";
        ShadowLog.clear();
        sdk.SDKWebPay(activity, new UpdateInfo());
        await(() -> logs("sdk").size() > 1);
        assertEquals(List.of("0", OFFLINE), logs("sdk"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Job 27: open-activity check fails offline -> onSuccess(false)
    @Test
    public void isOpenActive() {
        activity.init();
        sdk.SDKisOpenActive(activity, new UpdateInfo(), open -> got.add("open " + open));
        await(() -> !got.isEmpty());
        assertEquals(List.of("open false"), got);
    }

    // Job 28: destroyWebView clears, detaches and loads the hidden blank URL; null is ignored
    @Test
    public void destroyWebView() {
        WebView web = new WebView(activity);
        new FrameLayout(activity).addView(web);
        sdk.destroyWebView(web);
        sdk.destroyWebView(null);
        assertNull(web.getParent());
        assertTrue(shadowOf(web).wasClearHistoryCalled());
        assertTrue(shadowOf(web).didClearCacheIncludeDiskFiles());
        assertEquals("", shadowOf(web).getLastLoadedUrl());
    }

    // Job 29: isStartLog switches the SDK's log lines on and off
    @Test
    public void isStartLog() {
        sdk.isStartLog(true);
        sdk.SDKLogout(r -> { }, activity, "1");
        sdk.isStartLog(false);
        sdk.SDKLogout(r -> { }, activity, "1");
        assertEquals(List.of("SDKLogout"), logs("sdk"));
    }
}
