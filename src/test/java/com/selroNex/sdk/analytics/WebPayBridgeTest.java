package com.selroNex.sdk.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.brireren.mnxs.BridgeTestBase;
import com.selroNex.sdk.Javabean.UserInfo;
import com.selroNex.sdk.R;
import com.selroNex.sdk.ShowWebActivity;
import com.selroNex.sdk.dialog.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class WebPayBridgeTest extends BridgeTestBase {
    private WebPayBridge bridge;

    @Before
    public void openBridge() {
        activity.init();
        bridge = new WebPayBridge(activity, new WebView(activity));
    }

    private static String order(String value) {
        return "{\"\":\"" + value + "\"}";
    }

    // hwApplePay: keeps the page's order in UserInfo, shows then closes the loading dialog, and creates the order (offline: fails quietly).
    @Test
    public void payKeepsOrderAndCreatesIt() {
        bridge.hwApplePay(order("gem_1"));
        UserInfo info = UserInfo.getUserinfoInstance();
        assertEquals("gem_1|gem_1|gem_1|gem_1|gem_1|gem_1|gem_1", String.join("|", info.getProductId(), info.getServerId(),
                info.getOrderMoney(), info.getUserId(), info.getPayId(), info.getRoleId(), info.getExtra()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertNull(toast());
    }

    // Pay lock: a second pay within 3 s only toasts "loading"; it opens after 3 s, and at once after a page order it cannot read.
    @Test
    public void payLock() {
        bridge.hwApplePay(order("gem_1"));
        bridge.hwApplePay(order("gem_2"));
        assertEquals(activity.getString(R.string.sdk_loading), toast());
        assertEquals("gem_1", UserInfo.getUserinfoInstance().getProductId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        bridge.hwApplePay("{}");
        bridge.hwApplePay(order("gem_3"));
        assertEquals("gem_3", UserInfo.getUserinfoInstance().getProductId());
    }

    // hwCloseWindow closes the web page activity that holds the bridge.
    @Test
    public void closeWindowFinishesPage() {
        ShowWebActivity page = Robolectric.buildActivity(ShowWebActivity.class).get();
        new WebPayBridge(page, new WebView(activity)).hwCloseWindow("{}");
        assertTrue(page.isFinishing());
    }
}
