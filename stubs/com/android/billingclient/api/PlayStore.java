// The store's side of the Google Play Billing stand-in: what it sells, whether the player pays, and
// the purchases the player owns and has not consumed. It sells nothing and the player pays for
// nothing until a test's own call says so.
package com.android.billingclient.api;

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

public final class PlayStore {

    private static final Map<String, SkuDetails> catalogue = new LinkedHashMap<>();
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static boolean paying;
    private static boolean consumeFails;

    private PlayStore() {
    }

    public static void sell(String sku, String title, String price) {
        try {
            catalogue.put(sku, new SkuDetails(new JSONObject().put("productId", sku).put("type", BillingClient.SkuType.INAPP)
                    .put("title", title).put("price", price).toString()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Whether the player pays in the billing flow. */
    public static void setPaying(boolean paying) {
        PlayStore.paying = paying;
    }

    /** Whether the store refuses to consume purchases. */
    public static void setConsumeFails(boolean consumeFails) {
        PlayStore.consumeFails = consumeFails;
    }

    /** A purchase of the SKU that the player now owns, such as a paid one or a redeemed promotion code. */
    public static Purchase grant(String sku) {
        try {
            String json = new JSONObject()
                    .put("orderId", "GPA." + UUID.randomUUID())
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString().replace("-", ""))
                    .put("quantity", 1)
                    .put("acknowledged", false)
                    .toString();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8));
            Purchase purchase = new Purchase(json, Base64.encodeToString(digest, Base64.NO_WRAP));
            owned.put(purchase.getPurchaseToken(), purchase);
            return purchase;
        } catch (JSONException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void reset() {
        catalogue.clear();
        owned.clear();
        paying = false;
        consumeFails = false;
    }

    static List<SkuDetails> details(List<String> skus) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : skus) {
            if (catalogue.containsKey(sku)) {
                details.add(catalogue.get(sku));
            }
        }
        return details;
    }

    static boolean pays() {
        return paying;
    }

    static boolean owns(String sku) {
        for (Purchase purchase : owned.values()) {
            if (purchase.getSkus().contains(sku)) {
                return true;
            }
        }
        return false;
    }

    static boolean consume(String purchaseToken) {
        return !consumeFails && owned.remove(purchaseToken) != null;
    }

    static List<Purchase> owned() {
        return new ArrayList<>(owned.values());
    }
}
