package com.brireren.mnxs;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.android.billingclient.api.BillingClient;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.selroNex.sdk.dialog.LoadingDialog;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the app as Unity does (MyApplication, then MainActivity) with the stand-ins emptied. */
@RunWith(RobolectricTestRunner.class)
public abstract class BridgeTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() {
        UnityPlayer.messages.clear();
        Adjust.events.clear();
        FirebaseAnalytics.events.clear();
        FirebaseAnalytics.userId = null;
        FirebaseCrashlytics.keys.clear();
        FirebaseCrashlytics.logs.clear();
        AppEventsLogger.events.clear();
        BillingClient.skuDetails.clear();
        BillingClient.purchases.clear();
        BillingClient.flowPurchase = null;
        GoogleSignIn.account = null;
        LoginManager.account = null;
        AccessToken.setCurrentAccessToken(null);
        GraphRequest.answers.clear();
        ShareDialog.postId = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The SDK's toasts and loading dialog outlive the test's looper: close them while it runs. */
    @After
    public void closeScreens() {
        LoadingDialog.dismissLoading();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Lets the main looper and the background work that posts back to it run. */
    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Settles until the condition holds, for replies from xUtils' own threads. */
    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            settle();
        }
    }

    /** The messages logged under a tag, in order. */
    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    /** The text of the SDK toast showing on the activity's window, or null. */
    protected String toast() {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        if (views.isEmpty()) {
            return null;
        }
        TextView message = views.get(views.size() - 1).findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The first SDK frame of a stop is where the job ends. */
    protected static void assertStopsAt(Throwable t, String where) {
        for (StackTraceElement e : t.getStackTrace()) {
            if (e.getClassName().startsWith("com.selroNex.sdk.")) {
                String cls = e.getClassName();
                assertEquals(where, cls.substring(cls.lastIndexOf('.') + 1) + "." + e.getMethodName());
                return;
            }
        }
        fail("no SDK frame in " + t);
    }
}
