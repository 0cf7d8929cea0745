package com.selroNex.sdk.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.brireren.mnxs.BridgeTestBase;
import com.selroNex.sdk.R;
import com.selroNex.sdk.dialog.LoadingDialog;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class BillingManagerTest extends BridgeTestBase {

    private static Purchase purchase(int state) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.brireren.mnxs\",\"productId\":\"gem_1\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":" + state + ",\"purchaseToken\":\"tok1\","
                + "\"obfuscatedAccountId\":\"order9\",\"obfuscatedProfileId\":\"role7\"}", "sig");
    }

    private Object field(String name) throws Exception {
        Field field = BillingManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(BillingManager.getInstance());
    }

    /** Plays Play's part: a billing flow on the client BillingManager built, ending with BillingClient.flowPurchase. */
    private void buyGem() throws Exception {
        ((BillingClient) field("billingClient")).launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setSkuDetails(new SkuDetails("{\"productId\":\"gem_1\",\"type\":\"\"}")).build());
    }

    /** Plays Play's part for result codes the stand-in's flow does not give. */
    private void update(int code) throws Exception {
        Constructor<BillingResult> result = BillingResult.class.getDeclaredConstructor(int.class, String.class);
        result.setAccessible(true);
        ((PurchasesUpdatedListener) field("purchaseListener")).onPurchasesUpdated(result.newInstance(code, ""), null);
    }

    // Restore + verify: SDKInit finds an owned purchase, tells the player, reports it; offline the report fails and nothing is consumed.
    @Test
    public void initRestoresOwnedPurchase() throws Exception {
        BillingClient.purchases.add(purchase(0));
        activity.init();
        assertEquals(activity.getString(R.string.sdk_pay_budan), toast());
        settle();
        assertEquals(activity.getString(R.string.sdk_network_fail2), toast());
        assertEquals(1, BillingClient.purchases.size());
        assertEquals("[GATSDKManager.InitSucessCallBack false]", UnityPlayer.messages.toString());
    }

    // Update OK: a bought purchase is reported to the server (offline: fails, stays owned, not consumed).
    @Test
    public void boughtPurchaseIsReported() throws Exception {
        activity.init();
        settle();
        BillingClient.flowPurchase = purchase(0);
        buyGem();
        settle();
        assertEquals(activity.getString(R.string.sdk_network_fail2), toast());
        assertEquals(1, BillingClient.purchases.size());
    }

    // Update not OK: the store's message is shown and the loading dialog closed.
    @Test
    public void cancelledFlowShowsMessage() throws Exception {
        activity.init();
        settle();
        LoadingDialog.showLoadingMessage(activity, "wait");
        buyGem();
        settle();
        assertEquals("user cancelled", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // Update code 7 (already owned) restores owned purchases.
    @Test
    public void alreadyOwnedRestores() throws Exception {
        activity.init();
        settle();
        BillingClient.purchases.add(purchase(0));
        update(7);
        assertEquals(activity.getString(R.string.sdk_pay_budan), toast());
    }

    // Purchases not in purchased state are not reported: restore skips them, update toasts the state.
    @Test
    public void unpurchasedStateIsNotReported() throws Exception {
        BillingClient.purchases.add(purchase(4));
        activity.init();
        settle();
        assertNull(toast());
        BillingClient.purchases.clear();
        BillingClient.flowPurchase = purchase(4);
        buyGem();
        settle();
        assertEquals(activity.getString(R.string.sdk_pay_unknow_state) + "0", toast());
    }
}
