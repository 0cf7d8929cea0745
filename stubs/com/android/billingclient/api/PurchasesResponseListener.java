// Stand-in for Google Play Billing 4.x (billing service, not served): owned purchases answer listener.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
