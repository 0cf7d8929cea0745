package com.brireren.mnxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.LogLevel;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selroNex.sdk.Interfaces.MyExternalInterface;
import com.selroNex.sdk.Javabean.UserInfo;
import com.selroNex.sdk.R;
import com.selroNex.sdk.ShowWebActivity;
import com.selroNex.sdk.analytics.Constants;
import com.selroNex.sdk.analytics.SdkUtils;
import com.selroNex.sdk.dialog.ExitDialog;
import com.selroNex.sdk.dialog.MessageDialog;
import com.selroNex.sdk.dialog.TipDialog;
import com.selroNex.sdk.helpers.SdkInitializer;
import com.selroNex.sdk.toast.ToastUtil;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Locale;

public class BridgeTest extends BridgeTestBase {

    static final String U = "GATSDKManager.";

    static void loggedIn(Activity a) {
        a.getSharedPreferences("sdk_prefs", Context.MODE_PRIVATE).edit().putString("", "player").commit();
    }

    /** SdkUtils.isPayAvailable reads the wall clock, not Robolectric's. */
    static void pastPayGuard() throws InterruptedException {
        Thread.sleep(2100);
    }

    static List<String> unityLog() {
        return logs(MainActivity.TAG);
    }

    static Dialog shown(Class<?> type) {
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).findFirst().orElse(null);
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static File picture() throws Exception {
        File f = File.createTempFile("share", ".png");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    // Job 1: APPInit configures Adjust, toasts and the context-free helpers; the lifecycle runs with SDK logging off, destroying the player once.
    @Test
    public void appStart() {
        assertEquals("0", Adjust.config.appToken);
        assertEquals("", Adjust.config.environment);
        assertEquals(LogLevel.VERBOSE, Adjust.config.logLevel);
        assertNull(Adjust.config.appSecret);
        assertTrue(Adjust.enabled);
        assertNull(MyExternalInterface.adjustMap);
        shadowOf(activity.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(SdkUtils.isNetworkAvailable());
        ToastUtil.show("hello");
        settle();
        assertEquals("hello", toast());
        activity.init();
        int[] destroyed = {0};
        activity.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {Application.ActivityLifecycleCallbacks.class},
                (proxy, method, args) -> method.getName().equals("onActivityDestroyed") ? destroyed[0]++ : null));
        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
        assertEquals(1, destroyed[0]);
        assertTrue(ShadowLog.getLogsForTag(Constants.LOG_TAG).isEmpty());
        assertFalse(unityLog().stream().anyMatch(m -> m.contains("error")));
    }

    // Job 2: init hands the game's ids to the SDK and answers "false" on a fresh install.
    @Test
    public void init() {
        activity.init();
        settle();
        assertEquals(List.of(U + "InitSucessCallBack false"), UnityPlayer.messages);
        assertEquals(MainActivity.GAMEID, SdkInitializer.appId);
        assertEquals(MainActivity.SIGN_KEY, SdkInitializer.appKey);
    }

    // Job 3: GATLogin first shows the protocol dialog and tells Unity nothing yet.
    @Test
    public void gatLogin() {
        activity.GATLogin();
        settle();
        assertTrue(shown(TipDialog.class).isShowing());
        assertTrue(UnityPlayer.messages.isEmpty());
    }

    // Job 4: AccountManger opens the account dialog.
    @Test
    public void accountManger() {
        activity.AccountManger();
        settle();
        assertTrue(shown(ExitDialog.class).isShowing());
        assertTrue(UnityPlayer.messages.isEmpty());
    }

    // Job 5: the uid, server and role set by GatSetUserInfo reach the SDK's order on the next GatPay.
    @Test
    public void gatSetUserInfo() throws Exception {
        loggedIn(activity);
        activity.GatSetUserInfo("u1", "s1", "r1");
        pastPayGuard();
        activity.GatPay("p1", "0.99", "shop1", "10", "note");
        settle();
        UserInfo order = UserInfo.getUserinfoInstance();
        assertEquals(List.of("u1", "s1", "r1", "p1", "0.99", "shop1", "10", "note"), List.of(order.getUserId(), order.getServerId(),
                order.getRoleId(), order.getProductId(), order.getOrderMoney(), order.getPayId(), order.getRoleLevel(), order.getExtra()));
    }

    // Job 6: GetCurrentLanguage answers the default locale.
    @Test
    public void getCurrentLanguage() {
        activity.GetCurrentLanguage();
        assertEquals(List.of(U + "LanguageCallBack " + Locale.getDefault()), UnityPlayer.messages);
    }

    // Job 7: ShowFloat stops in FloatView's constructor: getSystemService of a hidden name is null.
    @Test
    public void showFloat() {
        int before = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews().size();
        assertStopsAt(assertThrows(NullPointerException.class, () -> activity.ShowFloat("https://example.com/f")), "FloatView.<init>");
        assertEquals(before, ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews().size());
    }

    // Job 8: CloseFloat looks the float up through the same constructor and stops there too.
    @Test
    public void closeFloat() {
        assertStopsAt(assertThrows(NullPointerException.class, () -> activity.CloseFloat("https://example.com/f")), "FloatView.<init>");
    }

    // Job 9: GatPay before any login asks to bind first; a second pay inside 2 s is dropped.
    @Test
    public void gatPay() throws Exception {
        pastPayGuard();
        activity.GatPay("p1", "0.99", "shop1", "10", "note");
        activity.GatPay("p1", "0.99", "shop1", "10", "note");
        settle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog prompt = shown(MessageDialog.class);
        assertEquals(activity.getString(R.string.sdk_pay_bind_tip), text(prompt, R.id.content));
        assertEquals(activity.getString(R.string.sdk_fb_bind), text(prompt, R.id.submit));
    }

    // Job 10: GetCountryCode answers "currency|price" of the SKU the store offers.
    @Test
    public void getCountryCode() throws Exception {
        activity.init();
        BillingClient.skuDetails.add(new SkuDetails("{\"productId\":\"p1\",\"type\":\"\",\"price\":\"$0.99\",\"price_currency_code\":\"USD\"}"));
        UnityPlayer.messages.clear();
        activity.GetCountryCode("p1");
        settle();
        assertEquals(List.of(U + "CountryCodeCallBack USD|$0.99"), UnityPlayer.messages);
    }

    // Job 11: ShowWebView starts ShowWebActivity with the url, which stops inflating its layout by a hidden name.
    @Test
    public void showWebView() {
        activity.ShowWebView("https://example.com/page");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/page", started.getStringExtra(""));
        assertStopsAt(assertThrows(Resources.NotFoundException.class,
                () -> Robolectric.buildActivity(ShowWebActivity.class, started).setup()), "ShowWebActivity.onCreate");
    }

    // Job 12: a real picture gets past decoding and stops on the hidden Facebook package check (shareFail "").
    @Test
    public void sdkFacebookSharePicture() throws Exception {
        activity.SDKFacebookSharePicture(picture().getPath(), "share1");
        settle();
        assertEquals(List.of(U + "FacebookShareCallBack "), UnityPlayer.messages);
        assertTrue(Adjust.events.isEmpty());
        assertTrue(FirebaseAnalytics.events.isEmpty());
    }

    // Job 13: SDKAdjustPoints stops in trackEvent: the event map comes from a hidden asset and is null.
    @Test
    public void sdkAdjustPoints() {
        assertStopsAt(assertThrows(NullPointerException.class,
                () -> activity.SDKAdjustPoints("level_up", "{\"level\":\"10\"}")), "SdkManager.trackEvent");
        assertTrue(Adjust.events.isEmpty());
        assertTrue(FirebaseAnalytics.events.isEmpty());
    }

    // Job 14: a consumed purchase (996 with the flag set) reaches the bridge's result listener as a success.
    @Test
    public void onActivityResult() {
        activity.onActivityResult(996, Activity.RESULT_OK, new Intent().putExtra("", true));
        assertTrue(unityLog().contains("OnActivityResult Suc:"));
    }

    // Job 15: BindEmail for a guest shows the bind prompt.
    @Test
    public void bindEmail() {
        activity.BindEmail();
        settle();
        assertEquals(activity.getString(R.string.text_bind_tips1), text(shown(MessageDialog.class), R.id.content));
    }

    // Job 16: showToast shows the text and answers true.
    @Test
    public void showToast() {
        assertTrue(activity.showToast("Hello from Unity"));
        assertEquals("Hello from Unity", ShadowToast.getTextOfLatestToast());
    }
}
