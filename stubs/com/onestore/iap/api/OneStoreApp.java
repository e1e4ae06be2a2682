// The store's side of the OneStore IAP stand-in: what it sells, the purchases the player owns and has
// not consumed, and its payment screen's answer. It sells nothing and the player pays for nothing
// until a test's own call says so.
package com.onestore.iap.api;

import android.content.Intent;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class OneStoreApp {

    public static final String ACTION_PAYMENT = "com.onestore.iap.PAYMENT";
    static final String EXTRA_PRODUCT_ID = "productId";
    static final String EXTRA_DEVELOPER_PAYLOAD = "developerPayload";
    private static final String EXTRA_PURCHASE_DATA = "purchaseData";
    private static final String EXTRA_SIGNATURE = "purchaseSignature";

    private static final Map<String, ProductDetail> catalogue = new LinkedHashMap<>();
    private static final Map<String, PurchaseData> owned = new LinkedHashMap<>();
    private static boolean paying;

    private OneStoreApp() {
    }

    public static void sell(String productId, String title, String price) {
        catalogue.put(productId, new ProductDetail(productId, title, price));
    }

    /** Whether the player pays on the payment screen. */
    public static void setPaying(boolean paying) {
        OneStoreApp.paying = paying;
    }

    public static void reset() {
        catalogue.clear();
        owned.clear();
        paying = false;
    }

    /**
     * The payment screen's answer to the intent that opened it: a purchase made from that request
     * when the player pays, else no purchase (cancelled).
     */
    public static Intent answer(Intent request) {
        Intent result = new Intent();
        if (!paying) {
            return result;
        }
        try {
            String json = new JSONObject()
                    .put("orderId", "ONESTORE" + System.currentTimeMillis())
                    .put("purchaseId", UUID.randomUUID().toString())
                    .put("productId", request.getStringExtra(EXTRA_PRODUCT_ID))
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("developerPayload", request.getStringExtra(EXTRA_DEVELOPER_PAYLOAD))
                    .toString();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8));
            return result.putExtra(EXTRA_PURCHASE_DATA, json).putExtra(EXTRA_SIGNATURE, Base64.encodeToString(digest, Base64.NO_WRAP));
        } catch (JSONException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The paid purchase in the payment screen's answer, now owned by the player; null when none. */
    static PurchaseData purchaseIn(Intent data) {
        String json = data.getStringExtra(EXTRA_PURCHASE_DATA);
        if (json == null) {
            return null;
        }
        try {
            PurchaseData purchase = new PurchaseData(json, data.getStringExtra(EXTRA_SIGNATURE));
            owned.put(purchase.getPurchaseId(), purchase);
            return purchase;
        } catch (JSONException e) {
            return null;
        }
    }

    static boolean sells(String productId) {
        return catalogue.containsKey(productId);
    }

    static List<ProductDetail> details(List<String> productIds) {
        List<ProductDetail> details = new ArrayList<>();
        for (String productId : productIds) {
            if (catalogue.containsKey(productId)) {
                details.add(catalogue.get(productId));
            }
        }
        return details;
    }

    static List<PurchaseData> owned() {
        return new ArrayList<>(owned.values());
    }

    static boolean consume(PurchaseData purchase) {
        return owned.remove(purchase.getPurchaseId()) != null;
    }
}
