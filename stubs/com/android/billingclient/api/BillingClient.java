// Stand-in for Google Play Billing 4.x (billing service, not served): answers unpaid unless a test sets SKU details or a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    /** SKU details the store offers; none unless a test adds some. */
    public static final List<SkuDetails> skuDetails = Collections.synchronizedList(new ArrayList<>());
    /** Purchases the account owns; none unless a test adds some or a flow buys one. */
    public static final List<Purchase> purchases = Collections.synchronizedList(new ArrayList<>());
    /** The purchase the next billing flow completes with, if it is of the flow's SKU; else the user cancels. Used once. */
    public static Purchase flowPurchase;

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * No checks here; Play Billing's build throws when the listener is missing or pending
         * purchases are not enabled.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Answers OK at once on the caller's thread; Play Billing binds to the Play service and calls
     * back later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        if (!ready) {
            responseListener.onQueryPurchasesResponse(disconnected(), null);
            return;
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>(purchases));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(disconnected(), null);
            return;
        }
        // Matches only the list a test set, with no network, and answers before returning.
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : new ArrayList<>(skuDetails)) {
            if (params.skusList.contains(details.getSku()) && details.getType().equals(params.skuType)) {
                found.add(details);
            }
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    /** Reports the flow's end to the PurchasesUpdatedListener at once. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen opens, unlike Play Billing, so the listener runs before this method
        // returns OK.
        if (!ready) {
            return disconnected();
        }
        Purchase bought = flowPurchase;
        flowPurchase = null;
        if (bought == null || !bought.getSkus().contains(params.skuDetails.getSku())) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "user cancelled"), null);
        } else {
            purchases.add(bought);
            List<Purchase> list = new ArrayList<>();
            list.add(bought);
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), list);
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        if (!ready) {
            responseListener.onConsumeResponse(disconnected(), params.purchaseToken);
            return;
        }
        for (Purchase purchase : new ArrayList<>(purchases)) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchases.remove(purchase);
                responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK, ""), params.purchaseToken);
                return;
            }
        }
        responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "item not owned"), params.purchaseToken);
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "service disconnected");
    }
}
