// Stand-in for OneStore's IAP SDK (not served here): a purchase, read from its JSON.
package com.onestore.iap.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseData {

    private final String purchaseData;
    private final String signature;
    private final JSONObject json;

    public PurchaseData(String purchaseData, String signature) throws JSONException {
        this.purchaseData = purchaseData;
        this.signature = signature;
        this.json = new JSONObject(purchaseData);
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public String getPurchaseId() {
        return json.optString("purchaseId");
    }

    public String getDeveloperPayload() {
        return json.optString("developerPayload");
    }

    public String getPurchaseData() {
        return purchaseData;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "PurchaseData: " + purchaseData;
    }
}
