// Stand-in for com.android.billingclient:billing (not served by any registry here): a callback of the billing client.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
