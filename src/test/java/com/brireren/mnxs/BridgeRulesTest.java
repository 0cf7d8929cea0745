package com.brireren.mnxs;

import static com.brireren.mnxs.BridgeTest.U;
import static com.brireren.mnxs.BridgeTest.shown;
import static com.brireren.mnxs.BridgeTest.unityLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.android.billingclient.api.BillingClient;
import com.selroNex.sdk.Interfaces.MyExternalInterface;
import com.selroNex.sdk.R;
import com.selroNex.sdk.dialog.ExitDialog;
import com.selroNex.sdk.dialog.LoadingDialog;
import com.selroNex.sdk.dialog.LoginDialog;
import com.selroNex.sdk.dialog.MessageDialog;
import com.selroNex.sdk.dialog.TipDialog;
import com.selroNex.sdk.listener.SDKInterfaceInitListener;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class BridgeRulesTest extends BridgeTestBase {

    // Protocol gate: accepting starts the login (which stops inflating LoginDialog's hidden layout), and later logins skip the dialog.
    @Test
    public void protocolAccepted() {
        activity.GATLogin();
        TipDialog tip = (TipDialog) shown(TipDialog.class);
        assertStopsAt(assertThrows(Resources.NotFoundException.class, () -> tip.findViewById(R.id.tip_accept).performClick()), "LoginDialog.onCreate");
        assertFalse(tip.isShowing());
        assertStopsAt(assertThrows(Resources.NotFoundException.class, activity::GATLogin), "LoginDialog.onCreate");
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(TipDialog.class::isInstance).count());
        assertTrue(UnityPlayer.messages.isEmpty());
    }

    // Protocol gate: refusing closes the dialog, starts no login and tells Unity nothing.
    @Test
    public void protocolRefused() {
        activity.GATLogin();
        TipDialog tip = (TipDialog) shown(TipDialog.class);
        tip.findViewById(R.id.tip_refuse).performClick();
        settle();
        assertFalse(tip.isShowing());
        assertNull(shown(LoginDialog.class));
        assertTrue(UnityPlayer.messages.isEmpty());
        assertTrue(unityLog().contains("OnLogInFailed:1,protocol refused"));
    }

    // init: the stored accepted flag (prefs file "" key "") answers "true" and lets GATLogin skip the protocol; an empty id fails.
    @Test
    public void initResults() {
        activity.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("", true).commit();
        activity.init();
        assertEquals(List.of(U + "InitSucessCallBack true"), UnityPlayer.messages);
        assertStopsAt(assertThrows(Resources.NotFoundException.class, activity::GATLogin), "LoginDialog.onCreate");
        assertNull(shown(TipDialog.class));
        List<String> results = new ArrayList<>();
        MyExternalInterface.getInstance().SDKInit(activity, "", MainActivity.SIGN_KEY, MainActivity.CHANNELID, new SDKInterfaceInitListener() {
            @Override
            public void initSuccess(String result) {
                results.add("success " + result);
            }

            @Override
            public void initFail(String result) {
                results.add("fail " + result);
            }
        });
        assertEquals(List.of("fail "), results);
    }

    // GetCountryCode: a product the store does not offer gets no answer at all.
    @Test
    public void countryCodeWithoutPrice() {
        activity.init();
        UnityPlayer.messages.clear();
        activity.GetCountryCode("p1");
        settle();
        assertTrue(UnityPlayer.messages.isEmpty());
    }

    // Pay: the guest's bind prompt leads to the bind dialog (hidden layout); a logged-in pay stops behind a loading dialog that onDestroy closes.
    @Test
    public void payBranches() throws Exception {
        BridgeTest.pastPayGuard();
        activity.GatPay("p1", "0.99", "shop1", "10", "note");
        MessageDialog prompt = (MessageDialog) shown(MessageDialog.class);
        assertStopsAt(assertThrows(Resources.NotFoundException.class, () -> prompt.findViewById(R.id.submit).performClick()), "UserBindDialog.onCreate");
        BridgeTest.loggedIn(activity);
        BridgeTest.pastPayGuard();
        activity.GatPay("p1", "0.99", "shop1", "10", "note");
        settle();
        assertTrue(shown(LoadingDialog.class).isShowing());
        assertTrue(BillingClient.purchases.isEmpty());
        assertTrue(UnityPlayer.messages.isEmpty());
        controller.pause().stop().destroy();
        assertFalse(shown(LoadingDialog.class).isShowing());
    }

    // onActivityResult: 996 without data or with the flag unset fails; 9001 with no Google login started throws; other codes go to Facebook only.
    @Test
    public void activityResultCodes() {
        activity.onActivityResult(996, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(996, Activity.RESULT_OK, new Intent().putExtra("", false));
        assertEquals(2, unityLog().stream().filter("OnActivityFailed:"::equals).count());
        assertStopsAt(assertThrows(NullPointerException.class,
                () -> activity.onActivityResult(9001, Activity.RESULT_OK, new Intent())), "GoogleSignInHelper.handleSignInTask");
        activity.onActivityResult(1234, Activity.RESULT_OK, null);
        assertFalse(unityLog().stream().anyMatch(m -> m.startsWith("OnActivityResult Suc")));
        assertEquals(2, unityLog().stream().filter("OnActivityFailed:"::equals).count());
    }

    // Picture share: a missing file answers the fixed text.
    @Test
    public void sharePictureMissingFile() {
        activity.SDKFacebookSharePicture("/no/such/picture.png", "share1");
        assertEquals(List.of(U + "FacebookShareCallBack if (bitmap == null)"), UnityPlayer.messages);
    }

    // Account dialog: leaving clears the stored account and logs in again; closing tells Unity nothing.
    @Test
    public void accountLeaveAndClose() {
        BridgeTest.loggedIn(activity);
        activity.AccountManger();
        ExitDialog exit = (ExitDialog) shown(ExitDialog.class);
        assertStopsAt(assertThrows(Resources.NotFoundException.class, () -> exit.findViewById(R.id.exit_leave_account).performClick()), "LoginDialog.onCreate");
        assertFalse(exit.isShowing());
        assertEquals("", activity.getSharedPreferences("sdk_prefs", Context.MODE_PRIVATE).getString("", null));
        activity.AccountManger();
        exit.findViewById(R.id.exit_close).performClick();
        settle();
        assertFalse(exit.isShowing());
        assertTrue(UnityPlayer.messages.isEmpty());
        assertTrue(unityLog().contains("AccountManager exitFail====account centre closed"));
    }

    // BindEmail: cancel fails, bind opens the bind dialog (hidden layout), a known account succeeds without a prompt.
    @Test
    public void bindEmailBranches() {
        activity.BindEmail();
        MessageDialog prompt = (MessageDialog) shown(MessageDialog.class);
        prompt.findViewById(R.id.cancel).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(unityLog().contains("Bind Email Failed"));
        activity.BindEmail();
        MessageDialog again = (MessageDialog) ShadowDialog.getLatestDialog();
        assertStopsAt(assertThrows(Resources.NotFoundException.class, () -> again.findViewById(R.id.submit).performClick()), "UserBindDialog.onCreate");
        BridgeTest.loggedIn(activity);
        int dialogs = ShadowDialog.getShownDialogs().size();
        activity.BindEmail();
        assertTrue(unityLog().contains("Bind Email Suc"));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
