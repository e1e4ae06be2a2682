// Stand-in for Google Play Billing (not served here).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, @NonNull String purchaseToken);
}
