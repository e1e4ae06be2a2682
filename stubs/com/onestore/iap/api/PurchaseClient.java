// Stand-in for OneStore's IAP SDK client (not served here). It plays the store's part through
// OneStoreApp and answers on the main thread after the call returns. The payment flow opens the
// store's payment screen for a result; the screen's answer comes back through handlePurchaseData.
package com.onestore.iap.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class PurchaseClient {

    public interface ErrorListener {
        void onErrorRemoteException();

        void onErrorSecurityException();

        void onErrorNeedUpdateException();

        void onError(IapResult result);
    }

    public interface ServiceConnectionListener {
        void onConnected();

        void onDisconnected();

        void onErrorNeedUpdateException();
    }

    public interface BillingSupportedListener extends ErrorListener {
        void onSuccess();
    }

    public interface QueryProductsListener extends ErrorListener {
        void onSuccess(List<ProductDetail> productDetailList);
    }

    public interface QueryPurchaseListener extends ErrorListener {
        void onSuccess(List<PurchaseData> purchaseDataList, String productType);
    }

    public interface ConsumeListener extends ErrorListener {
        void onSuccess(PurchaseData purchaseData);
    }

    public interface PurchaseFlowListener extends ErrorListener {
        void onSuccess(PurchaseData purchaseData);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PurchaseFlowListener purchaseFlowListener;

    /**
     * The context and public key are ignored, so no purchase signature is ever checked, unlike
     * OneStore's client, which verifies purchases with that key.
     */
    public PurchaseClient(Context context, String base64PublicKey) {
    }

    public void connect(ServiceConnectionListener listener) {
        // Always connects, where OneStore's client reports onErrorNeedUpdateException when the
        // store app is missing or outdated.
        mainHandler.post(listener::onConnected);
    }

    public void terminate() {
        purchaseFlowListener = null;
    }

    /** The store app can't be installed or updated here. */
    public static void launchUpdateOrInstallFlow(Activity activity) {
    }

    public void isBillingSupportedAsync(int apiVersion, BillingSupportedListener listener) {
        // Billing is always reported as supported, with none of the store-app checks OneStore's
        // client makes.
        mainHandler.post(listener::onSuccess);
    }

    public void queryProductsAsync(int apiVersion, ArrayList<String> productIds, String productType, QueryProductsListener listener) {
        List<ProductDetail> details = OneStoreApp.details(productIds);
        mainHandler.post(() -> listener.onSuccess(details));
    }

    public void queryPurchasesAsync(int apiVersion, String productType, QueryPurchaseListener listener) {
        List<PurchaseData> purchases = OneStoreApp.owned();
        mainHandler.post(() -> listener.onSuccess(purchases, productType));
    }

    public void consumeAsync(int apiVersion, PurchaseData purchaseData, ConsumeListener listener) {
        if (OneStoreApp.consume(purchaseData)) {
            mainHandler.post(() -> listener.onSuccess(purchaseData));
        } else {
            mainHandler.post(() -> listener.onError(IapResult.RESULT_ITEM_NOT_OWNED));
        }
    }

    public void launchPurchaseFlowAsync(int apiVersion, Activity activity, int requestCode, String productId, String productName,
                                        String productType, String developerPayload, String gameUserId,
                                        boolean promotionApplicable, PurchaseFlowListener listener) {
        if (!OneStoreApp.sells(productId)) {
            mainHandler.post(() -> listener.onError(IapResult.RESULT_ITEM_UNAVAILABLE));
            return;
        }
        purchaseFlowListener = listener;
        activity.startActivityForResult(new Intent(OneStoreApp.ACTION_PAYMENT)
                .putExtra(OneStoreApp.EXTRA_PRODUCT_ID, productId)
                .putExtra(OneStoreApp.EXTRA_DEVELOPER_PAYLOAD, developerPayload), requestCode);
    }

    /** Hands the payment screen's answer to the purchase flow's listener; false when no flow waits for it. */
    public boolean handlePurchaseData(Intent data) {
        PurchaseFlowListener listener = purchaseFlowListener;
        if (listener == null || data == null) {
            return false;
        }
        purchaseFlowListener = null;
        PurchaseData purchase = OneStoreApp.purchaseIn(data);
        if (purchase == null) {
            listener.onError(IapResult.RESULT_USER_CANCELED);
        } else {
            listener.onSuccess(purchase);
        }
        return true;
    }
}
