// Stand-in for Google Play Billing 4.x (billing service, not served): consume answer listener.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
