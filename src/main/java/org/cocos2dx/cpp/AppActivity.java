/*
 * Bridges a cocos2d-x game's native code to Android services: in-app purchases through Google Play
 * Billing or OneStore, chosen by the static ONESTORE flag; rewarded and interstitial video ads
 * through Fyber, with Unity Ads as a fallback; Google sign-in into Firebase Auth; FCM topic
 * subscriptions; and device, price and clipboard helpers. Native code calls the static entry
 * points, which all go through mActivity, so onCreate must run first. Many entry points post a
 * Message to handler so that billing and sign-in work runs on the main looper. Results return to
 * native code in two ways: fields such as IAP_Buy, PromotionCheck and inappstr1/2 that native
 * polls through getters, and native callbacks such as givediaFunction, promDiaFunction and
 * onVideoDone. For Google billing, InitGooglInapp must have completed the connection and the
 * product query before purchase() can launch anything.
 */
package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onestore.iap.api.IapEnum;
import com.onestore.iap.api.IapResult;
import com.onestore.iap.api.ProductDetail;
import com.onestore.iap.api.PurchaseClient;
import com.onestore.iap.api.PurchaseData;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Implements PurchasesUpdatedListener so that every Google billing result arrives in
 * onPurchasesUpdated. Implements IUnityAdsInitializationListener so that Unity's initialization
 * outcome sets bUnityAdsOn, which isVideoAvailable reads.
 */
public class AppActivity extends Cocos2dxActivity implements PurchasesUpdatedListener, IUnityAdsInitializationListener {

    /**
     * Message codes handled by handler. They share one switch with the item codes 1–31, 88, 99 and
     * 100, so they must stay outside those values. HANDLER_CONSUME reaches startConsume, which
     * only logs.
     */
    public static final int HANDLER_CONSUME = 102;

    public static final int HANDLER_ONESTORECONSUME = 104;

    public static final int HANDLER_PROM = 103;

    public static final int INITGOOGLINAPP = 105;

    /**
     * When true, purchaseItem, onCreate, the OneStore consume entry points, onResume and onDestroy
     * take the OneStore path. When false, they use Google Play Billing and the promotion check.
     */
    public static Boolean ONESTORE = false;// 원스토어 출시용 = true, 그겨외 = FALSE

    public static String TAG = "debug";

    //firebase
    public static String googlelogin1;
    /**
     * Filled with the Firebase user's uid (googlelogin1) and email (googlelogin2) only after a
     * successful sign-in. Until then they are null, and googleloginJNIFunction1/2 return that to
     * native code.
     */
    public static String googlelogin2;

    /**
     * Created in onCreate on the main thread, so every posted Message is handled there. Static
     * senders such as googleloginhandle or InitGooglInapp dereference it and therefore must not be
     * called before onCreate.
     */
    private static Handler handler;

    //google inapp
    public static AppActivity mActivity;
    private Context contextData;
    /**
     * Price strings indexed by the game's product position, read by getPriceList. In OneStore mode
     * oneStoreInit fills it with a fixed list. In Google mode initProductList replaces it with the
     * prices the Play query returns, in additionalSkuList order.
     */
    public static ArrayList<String> skudsPrices = null;

    /**
     * Last successful purchase's toString() and signature, from Google's consume callback or
     * OneStore's purchase flow. Native code reads them through inappJNIFunction1/2.
     */
    public static String inappstr1;
    public static String inappstr2;

    private BillingClient mBillingClient;
    GoogleSignInOptions gso;

    /**
     * The Google purchase being consumed. handlePurchase sets it just before consumeAsync, and
     * consumeResponseListener reads it afterwards to build IAP_Buy and the native callbacks.
     */
    Purchase nowPurchase = null;


    /**
     * SKU of the current Google purchase. purchase() sets it only when a matching SkuDetails is
     * found, and startPromo sets it per found purchase. handlePurchase reads it to decide whether
     * an already acknowledged purchase is consumed again.
     */
    String iap_item_id = "";
    private String startConsumeSku = "nothing";

    private FirebaseAuth mAuth;

    /**
     * isConsumCheck is set by startPromo and cleared by purchase(); onResume runs a promotion
     * check only while it is true. isDiaPoupCheck false suppresses the givediaFunction result
     * codes, and every consume response resets it to true. isPaying spans from handlePurchase
     * starting a consume to its response; while it is set, startPromo and onResume issue no new
     * purchase query.
     */
    private boolean isADIDSet = false;
    private boolean isConsumComplete = false;
    private boolean isConsumCheck = false;
    private boolean isDiaPoupCheck = true;
    private boolean isPaying = false;

    private String adid = "";
    /**
     * Raw material for the cipher key that Encode_data and Decode_data build. key1 must be at
     * least 13 characters and key2 at least 27, or the substring calls throw before the try block
     * is reached.
     */
    String key1 = "KEY1_PLACEHOLDER_000";
    String Company = "examplestudio";
    String key2 = "KEY2_PLACEHOLDER_0000000000000";
    /**
     * Purchase result handed to native code: "nothing_data" before any purchase, "BUY_FAIL" after
     * a failure, or the purchase JSON or OneStore purchase data after success. Each new result
     * overwrites it.
     */
    String IAP_Buy = "nothing_data";
    /**
     * "YES" only while onResume has started a promotion check and no payment is in progress;
     * otherwise "NO". Native code reads it through getPromotionCheck.
     */
    String PromotionCheck = "NO";
    /**
     * Developer payload from the latest purchaseItem call. OneStore sends it with the purchase and
     * isValidPayload compares the returned payload to it; verifyDeveloperPayload compares Google
     * payloads the same way.
     */
    String now_payload = "nothing_data";
    /**
     * OneStore product id chosen by purchaseItem's mapping. The purchase flow listener grants the
     * item only when the id OneStore returns equals this value.
     */
    static String oneStorePurchaseItemName = "";

    //한국 원스오어에서 필요한 값
    public PurchaseClient mPurchaseClient;
    public  InneractiveAdSpot mSpot = null;
    public InneractiveAdSpot mSpotInterstitial = null;

    GoogleSignInClient mGoogleSignInClient;
    public String deviceID = "";
    /**
     * Version argument passed to every OneStore PurchaseClient call; PURCHASE_REQUEST_CODE lets
     * onActivityResult route the OneStore purchase screen's result back to mPurchaseClient.
     */
    public int IAP_API_VERSION = 5;
    public int PURCHASE_REQUEST_CODE = 1000;
    public boolean isAdReady = false;
    public boolean endThread = false;
    /**
     * Set by the static consume entry points before they post their Message. When true, a OneStore
     * consume success also calls native givediaForStartOneStoreConsumeFunction with the product
     * and order ids.
     */
    public boolean consumeWithGivingDiaAway = false;
    private BroadcastReceiver myPromoReceiver = null;
    /**
     * SkuDetails returned by the last successful Play product query. purchase() does nothing while
     * this is null, that is before initProductList has succeeded.
     */
    private List<SkuDetails> mSkuDetailsList_item;
    /**
     * Ordered Google SKU list. Its order decides which skudsPrices index each price lands at, so
     * entries must not be reordered without changing the game's product indexes.
     */
    ArrayList<String> additionalSkuList = new ArrayList<>();
    PurchaseClient.ServiceConnectionListener mServiceConnectionListener = null;

    /**
     * Public key string passed to the OneStore PurchaseClient constructor in oneStoreInit.
     */
    public static final String ONESTOREKEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7nFm5dW3w6gvI9l6WAaSsT0Ma8FOSNYleYnnY6QEcptaPXExLJhhM9hIPY/OwDurovPM7L8F3Nm+JcsAfeo7f4djlUTXQe4tSm/O0kud8tzynu0m/QAP3u83X73oXRLUZXgipCSPNtS6BBbDe0S3HEiMWaveQmmGb2jZmHG4YjwIDAQAB";

    /**
     * Rotation counters for Fyber spot ids. Each runs 0,1,2,3,4 and then wraps back to 0 inside
     * createRewardFyber and createInterstitialFyber.
     */
    public int RewardCnt = 0;
    public int InterstitialCnt = 0;

    public static final String KEY1 = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoUGHLtlXHsIi3E5iUoEHpcYSUZ5CDwcUWeZa";
    public static final String KEY2 = "5nLv1/8zyS371K8GoTomOy6Rc4N7qfmsvUMLg5U2fdWJkT9TDxekEltEFO+IQri4IduUOABVV7/OPWyF";
    public static final String KEY3 = "NS7uEjsvCRJzkeSL7fzNomZBofKmXWba/qyypkSOVUr6f7x3qydIbxf2TuJmzDvYQc4KVoMwbwHJLxxY";
    public static final String KEY4 = "gq5SqzeQfiZ84RKKY1YL5gkcrXxljmIglxsC5ZBRZRJ9C+RLPag6AnMmQUj9hSVxvvJilHlEdXu/9JhN";
    public static final String KEY5 = "kWVvoY1eU2GoPGVhQyDqj0Phr4zCe2eQmsuWNAMXG9UL8MxDlEA737FaoojwjXlOMQIDAQAB";

    /**
     * True once Unity Ads reports successful initialization. It records only that the SDK started,
     * not that an ad is loaded.
     */
    public boolean bUnityAdsOn = false;

    /**
     * Returns the FCM instance-id token cached by the listener registered in onCreate. It stays an
     * empty string until that asynchronous task succeeds, and remains empty if the task fails.
     */
    public static String getFcmTokenJNIFunction() // google firebase JNI
    {
        Log.d(TAG, "!!!! firebaseToken : "+mActivity.FirebaseToken);
        return mActivity.FirebaseToken;
    }

    String FirebaseToken = "";

    /**
     * Builds a new random UUID string on every call and stores none of it, so repeated calls give
     * unrelated values.
     */
    public static String getUUIDTokenJNIFunction(){
        return UUID.randomUUID().toString();
    }

    /**
     * Opens the Google sign-in screen with request code 200. onActivityResult sends that result to
     * handleSignInResult, which completes the Firebase login.
     */
    public void googleloginFunction(){
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        Log.d("debug","!!!! googleloginFunction signInIntent : "+signInIntent);
        startActivityForResult(signInIntent, 200);
    }

    /**
     * Signs out of the Google client only. The Firebase session in mAuth and the cached
     * googlelogin1/2 values stay as they are.
     */
    public void googlelogoutFunction(){

        mGoogleSignInClient.signOut();
        Log.d("UUID out", "outout");
    }

    /**
     * Each on/off pair subscribes or unsubscribes this device from one FCM topic. Pairs 1–4 use
     * numbered topic names, pair 5 uses "allpushgm" and pair 6 uses "allpushrank".
     */
    public static void allPushon1() {
        FirebaseMessaging.getInstance().subscribeToTopic("allpush1");
    }

    public static void allPushoff1() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("allpush1");
    }

    public static void allPushon2() {
        FirebaseMessaging.getInstance().subscribeToTopic("allpush2");
    }

    public static void allPushoff2() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("allpush2");
    }

    public static void allPushon3() {
        FirebaseMessaging.getInstance().subscribeToTopic("allpush3");
    }

    public static void allPushoff3() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("allpush3");
    }

    public static void allPushon4() {
        FirebaseMessaging.getInstance().subscribeToTopic("allpush4");
    }

    public static void allPushoff4() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("allpush4");
    }

    public static void allPushon5() {
        FirebaseMessaging.getInstance().subscribeToTopic("allpushgm");
    }

    public static void allPushoff5() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("allpushgm");
    }


    public static void allPushon6() {
        FirebaseMessaging.getInstance().subscribeToTopic("allpushrank");
    }

    public static void allPushoff6() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("allpushrank");
    }

    public void logSentFriendRequestEvent() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Posts iID as the Message code so that the work runs on the main thread through handler.
     * There, 88 signs in, 99 signs out, 1–31 start Google purchases under handler's own numbering,
     * and 102–105 trigger the internal consume, promotion and init actions.
     */
    public static void googleloginhandle(int iID) {
        Message msg = new Message();
        msg.what = iID;
        handler.sendMessage(msg);
    }
    /**
     * Exact string comparison with now_payload. A null payload from the store returns false,
     * because equals(null) is false.
     */
    private boolean isValidPayload(String payload) {

        Log.d(TAG, "!!oneStore isValidPayload saved payload ::" + now_payload);
        Log.d(TAG, "!!oneStore isValidPayload server payload ::" + payload);

        return now_payload.equals(payload);
    }

    /**
     * Consumes each unconsumed OneStore in-app purchase returned by queryPurchasesAsync, one
     * consumeAsync call per item. An empty list consumes nothing.
     */
    private void onLoadPurchaseInApp(List<PurchaseData> purchaseDataList) {
        Log.i(TAG, "!!oneStore onLoadPurchaseInApp() :: purchaseDataList - " + purchaseDataList.toString());
        for (PurchaseData data : purchaseDataList) {
            oneStoreConsumeItem(data);
        }
    }

    private void oneStoreConsumeItem(PurchaseData purchaseData) {
        Log.e(TAG, "!!oneStore consumeItem() :: getProductId - " + purchaseData.getProductId() + " getPurchaseId -" + purchaseData.getPurchaseId());
        // Guards calls that arrive before oneStoreInit has created the client, for example when
        // ONESTORE is false.
        if (mPurchaseClient == null) {
            Log.d(TAG, "!!oneStore PurchaseClient is not initialized");
            return;
        }
        mPurchaseClient.consumeAsync(IAP_API_VERSION, purchaseData, mOneStoreConsumeListener);
    }

    /**
     * Receives startOnestoreConsume's query. Only the IN_APP product type is forwarded to
     * consumption; every error path only logs, so native code gets no callback in those cases.
     */
    PurchaseClient.QueryPurchaseListener mQueryPurchaseListener = new PurchaseClient.QueryPurchaseListener() {
        @Override
        public void onSuccess(List<PurchaseData> purchaseDataList, String productType) {
            Log.d(TAG, "!!oneStore queryPurchasesAsync onSuccess, " + purchaseDataList.toString());
            if (IapEnum.ProductType.IN_APP.getType().equalsIgnoreCase(productType) ) {
                onLoadPurchaseInApp(purchaseDataList);
            }
        }

        @Override
        public void onErrorRemoteException() {
            Log.e(TAG, "!!oneStore queryPurchasesAsync onError, 원스토어 서비스와 연결을 할 수 없습니다");
        }

        @Override
        public void onErrorSecurityException() {
            Log.e(TAG, "!!oneStore queryPurchasesAsync onError, 비정상 앱에서 결제가 요청되었습니다");
        }

        @Override
        public void onErrorNeedUpdateException() {
            Log.e(TAG, "!!oneStore queryPurchasesAsync onError, 원스토어 서비스앱의 업데이트가 필요합니다");
        }

        @Override
        public void onError(IapResult result) {
            Log.e(TAG, "!!oneStore queryPurchasesAsync onError, " + result.toString());
        }
    };

    /**
     * On a successful consume, stores the purchase data in IAP_Buy. The native grant happens only
     * when consumeWithGivingDiaAway was set by oneStoreConsumeIAPWithGivingDiaAway. Consume errors
     * only log and leave IAP_Buy unchanged.
     */
    PurchaseClient.ConsumeListener mOneStoreConsumeListener = new PurchaseClient.ConsumeListener() {
        @Override
        public void onSuccess(PurchaseData purchaseData) {
            IAP_Buy = purchaseData.getPurchaseData();
            Log.d("iapTag", "!!!! verify payload success start: " + IAP_Buy);
            if (mActivity.consumeWithGivingDiaAway) {
                givediaForStartOneStoreConsumeFunction(purchaseData.getProductId(), purchaseData.getOrderId());
            }
            Log.d(TAG, "!!oneStore consumeAsync onSuccess, " + purchaseData.toString());
        }

        @Override
        public void onErrorRemoteException() {
            Log.e(TAG, "!!oneStore consumeAsync onError, 원스토어 서비스와 연결을 할 수 없습니다");
        }

        @Override
        public void onErrorSecurityException() {
            Log.e(TAG, "!!oneStore consumeAsync onError, 비정상 앱에서 결제가 요청되었습니다");
        }

        @Override
        public void onErrorNeedUpdateException() {
            Log.e(TAG, "!!oneStore consumeAsync onError, 원스토어 서비스앱의 업데이트가 필요합니다");
        }

        @Override
        public void onError(IapResult result) {
            Log.e(TAG, "!!oneStore consumeAsync onError, " + result.toString());
        }
    };

    /**
     * Launches the OneStore purchase screen on the UI thread. iapItemCode is not used; only
     * itemName selects the product. Its result returns through onActivityResult into
     * mPurchaseFlowListener.
     */
    public void oneStorePurchaseItem(int iapItemCode, String itemName) {

        mActivity.runOnUiThread(new Runnable() {
            public void run() {

                // An empty name comes from purchaseItem codes 12–14 or any unmapped code.
                // Returning here launches nothing and leaves IAP_Buy at its previous value.
                if (itemName.equals("")) return;

                if (mPurchaseClient == null) {
                    Log.d(TAG, "!!onestore PurchaseClient is not initialized");
                    return;
                }

                String productType = IapEnum.ProductType.IN_APP.getType();
                // The payload sent must be the one stored by purchaseItem, because
                // mPurchaseFlowListener rejects a purchase whose returned payload differs.
                String payload = now_payload;
                mPurchaseClient.launchPurchaseFlowAsync(IAP_API_VERSION, mActivity, PURCHASE_REQUEST_CODE, itemName, "", productType, payload, "", false, mPurchaseFlowListener);
            }
        });
    }

    /**
     * OneStore purchase outcome. On success it first checks the payload and then the product id,
     * and only a match on both grants the item through givediaFunction(1). Every error callback
     * sets BUY_FAIL and reports 99 to native code.
     */
    PurchaseClient.PurchaseFlowListener mPurchaseFlowListener = new PurchaseClient.PurchaseFlowListener() {
        @Override
        public void onSuccess(PurchaseData purchaseData) {

            Log.d(TAG, "!!oneStore launchPurchaseFlowAsync onSuccess, " + purchaseData.toString());
            Log.d(TAG, "!!!!!!!oneStore ID : " + purchaseData.getProductId());



            // A payload mismatch is treated as a failed purchase: BUY_FAIL plus native code 99,
            // and no item data is stored.
            if (!isValidPayload(purchaseData.getDeveloperPayload())) {
                Log.d(TAG, "!!oneStore launchPurchaseFlowAsync onSuccess, Payload is not valid.");
                IAP_Buy = "BUY_FAIL";
                    givediaFunction(99);
                return;
            }

            //oneStore
            if (oneStorePurchaseItemName.equals(purchaseData.getProductId())) {
                inappstr1 = purchaseData.toString();
                inappstr2 = purchaseData.getSignature();
                IAP_Buy = purchaseData.getPurchaseData();
                Log.d("iapTag", "!!oneStore verify payload success: " + IAP_Buy);
                givediaFunction(1);
                Log.d("iapTag", "!!oneStore givediaFunction(1);");
            } else {
                Log.d(TAG, "!!oneStore launchPurchaseFlowAsync onSuccess, Signature is not valid.");
            }
        }

        @Override
        public void onError(IapResult result) {
            Log.e(TAG, "!!oneStore launchPurchaseFlowAsync onError, " + result.toString());
            IAP_Buy = "BUY_FAIL";
                givediaFunction(99);
        }

        @Override
        public void onErrorRemoteException() {
            Log.e(TAG, "!!oneStore launchPurchaseFlowAsync onError, 원스토어 서비스와 연결을 할 수 없습니다");
            IAP_Buy = "BUY_FAIL";
                givediaFunction(99);
        }

        @Override
        public void onErrorSecurityException() {
            Log.e(TAG, "!!oneStore launchPurchaseFlowAsync onError, 비정상 앱에서 결제가 요청되었습니다");
            IAP_Buy = "BUY_FAIL";
                givediaFunction(99);
        }

        @Override
        public void onErrorNeedUpdateException() {
            Log.e(TAG, "!!oneStore launchPurchaseFlowAsync onError, 원스토어 서비스앱의 업데이트가 필요합니다");
            IAP_Buy = "BUY_FAIL";
            
                givediaFunction(99);
        }
    };
    /**
     * Static JNI entry point. It stores the payload, then either maps itemCode to a OneStore
     * product id or calls the matching Google purchase method directly on the caller's thread.
     * Both stores finish asynchronously, so the returned IAP_Buy is whatever an earlier flow left,
     * for example "nothing_data" on the very first call. Native code has to poll getIAP_Buy for
     * this purchase's result.
     */
    public static String  purchaseItem(int itemCode, String payload) {

        mActivity.now_payload = payload;
        Log.d("debug","purchaseItem payload : " + payload );

        Log.d("iapTag","purchaseItem payload : " + mActivity.now_payload );
        // Cleared first so that an unmapped code, such as 12, 13, 14 or 40, leaves an empty name
        // and oneStorePurchaseItem returns without launching.
        oneStorePurchaseItemName = "";
        if (ONESTORE) {
            switch (itemCode) {
                case 1:
                    oneStorePurchaseItemName = "120dia";
                    break;
                case 2:
                    oneStorePurchaseItemName = "200dia";
                    break;
                case 3:
                    oneStorePurchaseItemName = "400dia";
                    break;
                case 4:
                    oneStorePurchaseItemName = "1200dia";
                    break;
                case 5:
                    oneStorePurchaseItemName = "2000dia";
                    break;
                case 6:
                    oneStorePurchaseItemName = "4000dia";
                    break;
                case 7:
                    oneStorePurchaseItemName = "mondia1";
                    break;
                case 8:
                    oneStorePurchaseItemName = "pack1.rew";
                    break;
                case 9:
                    oneStorePurchaseItemName = "pack2";
                    break;
                case 10:
                    oneStorePurchaseItemName = "pack3.rew";
                    break;
                case 11:
                    oneStorePurchaseItemName = "monthticket1";
                    break;
                case 12:
                    break;
                case 13:
                    break;
                case 14:
                    break;
                case 15:
                    oneStorePurchaseItemName = "mongoldaa";
                    break;
                case 16:
                    oneStorePurchaseItemName = "pack_6star_h";
                    break;
                case 17:
                    oneStorePurchaseItemName = "pack_6star_a";
                    break;
                case 18:
                    oneStorePurchaseItemName = "pack_6star_w";
                    break;
                case 19:
                    oneStorePurchaseItemName = "pack_6star_b";
                    break;
                case 20:
                    oneStorePurchaseItemName = "pack_6star_p";
                    break;
                case 21:
                    oneStorePurchaseItemName = "pack_5star_h";
                    break;
                case 22:
                    oneStorePurchaseItemName = "pack_5star_a";
                    break;
                case 23:
                    oneStorePurchaseItemName = "pack_5star_w";
                    break;
                case 24:
                    oneStorePurchaseItemName = "pack_5star_b";
                    break;
                case 25:
                    oneStorePurchaseItemName = "pack_5star_p";
                    break;
                case 26:
                    oneStorePurchaseItemName = "pack_4star_h";
                    break;
                case 27:
                    oneStorePurchaseItemName = "pack_4star_a";
                    break;
                case 28:
                    oneStorePurchaseItemName = "pack_4star_w";
                    break;
                case 29:
                    oneStorePurchaseItemName = "pack_4star_b";
                    break;
                case 30:
                    oneStorePurchaseItemName = "pack_4star_p";
                    break;
                case 31:
                    oneStorePurchaseItemName = "pack_super";
                    break;
                case 32:
                    oneStorePurchaseItemName = "superpass.one";
                    break;
                case 33:
                    oneStorePurchaseItemName = "level_pass";
                    break;
            }
            // The first argument is ignored by oneStorePurchaseItem; the product is chosen only by
            // oneStorePurchaseItemName.
            mActivity.oneStorePurchaseItem(1, oneStorePurchaseItemName);
        } else {
            // Google mapping: codes 1–33 pick a fixed SKU method, 88 and 99 sign in and out, and
            // 100 or any other value does nothing. Its numbering differs from handler's switch in
            // onCreate, where for example 16 means monthgold rather than pack_6star_h.
            switch (itemCode) {
                case 1:
                    mActivity.purchaseItem120Dia();
                    break;
                case 2:
                    mActivity.purchaseItem200Dia();
                    break;
                case 3:
                    mActivity.purchaseItem400Dia();
                    break;
                case 4:
                    mActivity.purchaseItem1200Dia();
                    break;
                case 5:
                    mActivity.purchaseItem2000Dia();
                    break;
                case 6:
                    mActivity.purchaseItem4000Dia();
                    break;
                case 7:
                    mActivity.purchaseItemmonDia();
                    break;
                case 8:
                    mActivity.purchaseItemPack1rew();
                    break;
                case 9:
                    mActivity.purchaseItemPack2();
                    break;
                case 10:
                    mActivity.purchaseItemPack3rew();
                    break;
                case 11:
                    mActivity.purchaseItemMonthticket();
                    break;
                case 12:
                    mActivity.purchaseItemPack1();
                    break;
                case 13:
                    mActivity.purchaseItemPack3();
                    break;
                case 14:
                    mActivity.purchaseItem500Dia();
                    break;
                case 15:
                    mActivity.purchaseItemMonthgold();
                    break;
                case 16:
                    mActivity.purchaseItemPack_6star_h();
                    break;
                case 17:
                    mActivity.purchaseItemPack_6star_a();
                    break;
                case 18:
                    mActivity.purchaseItemPack_6star_w();
                    break;
                case 19:
                    mActivity.purchaseItemPack_6star_b();
                    break;
                case 20:
                    mActivity.purchaseItemPack_6star_p();
                    break;
                case 21:
                    mActivity.purchaseItemPack_5star_h();
                    break;
                case 22:
                    mActivity.purchaseItemPack_5star_a();
                    break;
                case 23:
                    mActivity.purchaseItemPack_5star_w();
                    break;
                case 24:
                    mActivity.purchaseItemPack_5star_b();
                    break;
                case 25:
                    mActivity.purchaseItemPack_5star_p();
                    break;
                case 26:
                    mActivity.purchaseItemPack_4star_h();
                    break;
                case 27:
                    mActivity.purchaseItemPack_4star_a();
                    break;
                case 28:
                    mActivity.purchaseItemPack_4star_w();
                    break;
                case 29:
                    mActivity.purchaseItemPack_4star_b();
                    break;
                case 30:
                    mActivity.purchaseItemPack_4star_p();
                    break;
                case 31:
                    mActivity.purchaseItemPack_super();
                    break;
                case 32:
                    mActivity.purchaseItemSuperpass();
                    break;
                case 33:
                    mActivity.purchaseItemlevelPass();
                    break;
                case 88:
                    //구글 로그인
                    mActivity.googleloginFunction();
                    break;
                case 99:
                    //구글 로그아웃
                    mActivity.googlelogoutFunction();

                    break;
                case 100:
                    break;
            }

        }
        Log.d("debug", "RETURN IAP_BUY for ending purchase"+mActivity.IAP_Buy);
        return mActivity.IAP_Buy;
    }

    /**
     * Creates the OneStore client, connects it, asks whether billing is supported, fills
     * skudsPrices with fixed prices and queries product details, whose result is only logged.
     * onCreate calls it only when ONESTORE is true, after skudsPrices has been created, because
     * clear() below needs a non-null list.
     */
    public void oneStoreInit() {

        mServiceConnectionListener = new PurchaseClient.ServiceConnectionListener() {
            @Override
            public void onConnected() {
                Log.d(TAG, "!!oneStore Service connected");
            }

            @Override
            public void onDisconnected() {
                Log.d(TAG, "!!oneStore Service disconnected");
            }
            @Override
            public void onErrorNeedUpdateException() {
                Log.e(TAG, "!!oneStore connect onError, 원스토어 서비스앱의 업데이트가 필요합니다");
                // Opens the store's own update or install screen when the OneStore service app is
                // too old to connect.
                PurchaseClient.launchUpdateOrInstallFlow(mActivity);
            }
        };
        PurchaseClient.BillingSupportedListener mBillingSupportedListener = new PurchaseClient.BillingSupportedListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "!!oneStore isBillingSupportedAsync onSuccess");
            }

            @Override
            public void onError(IapResult result) {
                Log.e(TAG, "!!oneStore isBillingSupportedAsync onError, " + result.toString());
            }

            @Override
            public void onErrorRemoteException() {
                Log.e(TAG, "!!oneStore isBillingSupportedAsync onError, 원스토어 서비스와 연결을 할 수 없습니다");
            }

            @Override
            public void onErrorSecurityException() {
                Log.e(TAG, "!!oneStore isBillingSupportedAsync onError, 비정상 앱에서 결제가 요청되었습니다");
            }

            @Override
            public void onErrorNeedUpdateException() {
                Log.e(TAG, "!!oneStore isBillingSupportedAsync onError, 원스토어 서비스앱의 업데이트가 필요합니다");
            }
        };

            mPurchaseClient = new PurchaseClient(this,ONESTOREKEY);
            mPurchaseClient.connect(mServiceConnectionListener);
            mPurchaseClient.isBillingSupportedAsync(IAP_API_VERSION, mBillingSupportedListener);

            PurchaseClient.QueryProductsListener mQueryProductsListener = new PurchaseClient.QueryProductsListener() {
                @Override
                public void onSuccess(List<ProductDetail> productDetailList) {
                    Log.d(TAG, "!!oneStore queryProductsAsync onSuccess, " + productDetailList.toString());
                }

                @Override
                public void onErrorRemoteException() {
                    Log.e(TAG, "!!oneStore queryProductsAsync onError, 원스토어 서비스와 연결을 할 수 없습니다");
                }

                @Override
                public void onErrorSecurityException() {
                    Log.e(TAG,"!!oneStore queryProductsAsync onError, 비정상 앱에서 결제가 요청되었습니다");
                }

                @Override
                public void onErrorNeedUpdateException() {
                    Log.e(TAG,"!!oneStore queryProductsAsync onError, 원스토어 서비스앱의 업데이트가 필요합니다");
                }

                @Override
                public void onError(IapResult result) {
                    Log.e(TAG, "!!oneStore queryProductsAsync onError, " + result.toString());
                }
            };

            // OneStore product ids. Several differ from the Google SKUs in initProductList, for
            // example "mondia1" and "monthticket1" against "mondia" and "monthticket".
            String productType = IapEnum.ProductType.IN_APP.getType();
            ArrayList<String> productIds = new ArrayList<String>();
            productIds.add("120dia");
            productIds.add("200dia");
            productIds.add("400dia");
            productIds.add("1200dia");
            productIds.add("2000dia");
            productIds.add("4000dia");
            productIds.add("mondia1");
            productIds.add("pack1.rew");
            productIds.add("pack2");
            productIds.add("pack3.rew");
            productIds.add("monthticket1");
            productIds.add("monthgold");
            productIds.add("pack_6star_h");
            productIds.add("pack_6star_a");
            productIds.add("pack_6star_w");
            productIds.add("pack_6star_b");
            productIds.add("pack_6star_p");
            productIds.add("pack_5star_h");
            productIds.add("pack_5star_a");
            productIds.add("pack_5star_w");
            productIds.add("pack_5star_b");
            productIds.add("pack_5star_p");
            productIds.add("pack_4star_h");
            productIds.add("pack_4star_a");
            productIds.add("pack_4star_w");
            productIds.add("pack_4star_b");
            productIds.add("pack_4star_p");
            productIds.add("pack_super");
            productIds.add("superpass.one");
            productIds.add("level_pass");

            // fixed OneStore prices, indexed like the game's product list
            skudsPrices.clear();
            skudsPrices.add("₩3,300");
            skudsPrices.add("₩5,500");
            skudsPrices.add("₩11,000");
            skudsPrices.add("₩33,000");
            skudsPrices.add("₩55,000");
            skudsPrices.add("₩110,000");
            skudsPrices.add("₩5,500");
            skudsPrices.add("₩5,500");
            skudsPrices.add("₩11,000");
            skudsPrices.add("₩55,000");
            skudsPrices.add("₩11,000");
            skudsPrices.add(" ");
            skudsPrices.add(" ");
            skudsPrices.add(" ");
            skudsPrices.add(" ");
            skudsPrices.add("₩11,000");
            skudsPrices.add("₩110,000");
            skudsPrices.add("₩110,000");
            skudsPrices.add("₩110,000");
            skudsPrices.add("₩110,000");
            skudsPrices.add("₩110,000");

            skudsPrices.add("₩55,000");
            skudsPrices.add("₩55,000");
            skudsPrices.add("₩55,000");
            skudsPrices.add("₩55,000");
            skudsPrices.add("₩55,000");

            skudsPrices.add("₩33,000");
            skudsPrices.add("₩33,000");
            skudsPrices.add("₩33,000");
            skudsPrices.add("₩33,000");
            skudsPrices.add("₩33,000");

            skudsPrices.add("₩110,000");
            skudsPrices.add("₩11,000");
            skudsPrices.add("₩33,000");

            // Product details are requested but only logged; prices shown to the game come solely
            // from the fixed list above.
            mPurchaseClient.queryProductsAsync(IAP_API_VERSION, productIds, productType, mQueryProductsListener);



    }


    /**
     * Installing MultiDex here, before onCreate, lets classes in secondary dex files load when the
     * SDKs initialized in onCreate first touch them.
     */
    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // multidex install
        MultiDex.install(this);
    }

    /**
     * Initialization order matters: mActivity must be set before createRewardFyber and
     * createInterstitialFyber, which go through mActivity, and skudsPrices must exist before
     * oneStoreInit clears it. handler is created near the end, so Messages posted before onCreate
     * finishes cannot be delivered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("debug", "onCreate() start");
        super.onCreate(savedInstanceState);

        Log.d("initTrace Debug", "=== initTrace Debug 1 ===");

        if (!isTaskRoot())
        {
            // Android launched another instance of the root activity into an existing task
            //   so just quietly finish and go away, dropping the user back into the activity
            //   at the top of the stack (ie: the last state of this task)
            finish();
            Log.w(TAG, "[Workaround] Ignore the activity started from icon!");
            // Returning here leaves mActivity and handler pointing at the existing root instance,
            // so the static JNI entry points keep using it.
            return;
        }

        Log.d("initTrace Debug", "=== initTrace Debug 2 ===");

        // InstanceID 토큰을 가져옵니다.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "getInstanceId failed", task.getException());
                    return;
                }

                // 새 InstanceID 토큰을 가져옵니다.

                FirebaseToken = task.getResult().getToken();



            }
        });

        Log.d("initTrace Debug", "=== initTrace Debug 3 ===");

        // ANDROID_ID doubles as the Fyber user id below and is returned to native code by
        // getDeviceID.
        deviceID = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        Log.d("initTrace Debug", "=== initTrace Debug 4 ===");

        contextData = this;

        // Starts empty, so getPriceList returns "" for every index until oneStoreInit or
        // initProductList fills it.
        skudsPrices = new ArrayList<String>();

        contextData = this;
        mActivity = this;
        String mUserID = deviceID;


        Log.d("initTrace Debug", "=== initTrace Debug 5 ===");

        // The initialization callback only logs. Ad spots are created right after this call
        // without waiting for it.
        InneractiveAdManager.initialize(this, "FYBER_APP_ID", new OnFyberMarketplaceInitializedListener() {
            @Override
            public void onFyberMarketplaceInitialized(FyberInitStatus status) {
                if(status == FyberInitStatus.SUCCESSFULLY) {
                    Log.e("FyberAdsExample", "showVideoAds " + "FyberInitStatus.SUCCESSFULLY");
                } else {
                    Log.e("FyberAdsExample", "showVideoAds" + status.toString());
                }
            }
        });

        Log.d("initTrace Debug", "=== initTrace Debug 6 ===");

        InneractiveAdManager.setUserId(mUserID);

        Log.d("initTrace Debug", "=== initTrace Debug 7 ===");

        createRewardFyber();

        Log.d("initTrace Debug", "=== initTrace Debug 8 ===");

        createInterstitialFyber();

        Log.d("initTrace Debug", "=== initTrace Debug 9 ===");

        if (ONESTORE) oneStoreInit();

        Log.d("initTrace Debug", "=== initTrace Debug 10 ===");

        // Keeps the screen on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Log.d("initTrace Debug", "=== initTrace Debug 14 ===");

        mAuth = FirebaseAuth.getInstance();

        Log.d("initTrace Debug", "=== initTrace Debug 15 ===");

        // requestIdToken is required because handleSignInResult builds the Firebase credential
        // from account.getIdToken().
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        Log.d("initTrace Debug", "=== initTrace Debug 15 ===");

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        Log.d("initTrace Debug", "=== initTrace Debug 16 ===");

        Cocos2dxHelper.init(this);

        // Item codes here follow their own mapping. 1–13 match purchaseItem, 14 and 15 are absent,
        // 16 is monthgold, and 17–31 are the star packs, one higher than in purchaseItem. Codes
        // 102–105 run the internal consume, promotion and billing-init work on the main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch(msg.what){

                case 1:
                  mActivity.purchaseItem120Dia();
                break;
                case 2:
                  mActivity.purchaseItem200Dia();
                break;
                case 3:
                  mActivity.purchaseItem400Dia();
                break;
                case 4:
                  mActivity.purchaseItem1200Dia();
                break;
                case 5:
                  mActivity.purchaseItem2000Dia();
                break;
                case 6:
                  mActivity.purchaseItem4000Dia();
                break;
                case 7:
                  mActivity.purchaseItemmonDia();
                break;
                case 8:
                  mActivity.purchaseItemPack1rew();
            break;
                case 9:
                  mActivity.purchaseItemPack2();
                break;
                case 10:
                  mActivity.purchaseItemPack3rew();
                break;

                case 11:
                  mActivity.purchaseItemMonthticket();
                break;

                case 12:
                  mActivity.purchaseItemPack1();
                break;

                case 13:
                  mActivity.purchaseItemPack3();
                break;

                case 16:
                    mActivity.purchaseItemMonthgold();
                    break;

                case 17:
                    mActivity.purchaseItemPack_6star_h();
                    break;

                case 18:
                    mActivity.purchaseItemPack_6star_a();
                    break;

                case 19:
                    mActivity.purchaseItemPack_6star_w();
                    break;

                case 20:
                    mActivity.purchaseItemPack_6star_b();
                    break;

                case 21:
                    mActivity.purchaseItemPack_6star_p();
                    break;

                case 22:
                    mActivity.purchaseItemPack_5star_h();
                    break;

                case 23:
                    mActivity.purchaseItemPack_5star_a();
                    break;

                case 24:
                    mActivity.purchaseItemPack_5star_w();
                    break;

                case 25:
                    mActivity.purchaseItemPack_5star_b();
                    break;

                case 26:
                    mActivity.purchaseItemPack_5star_p();
                    break;

                case 27:
                    mActivity.purchaseItemPack_4star_h();
                    break;

                case 28:
                    mActivity.purchaseItemPack_4star_a();
                    break;

                case 29:
                    mActivity.purchaseItemPack_4star_w();
                    break;

                case 30:
                    mActivity.purchaseItemPack_4star_b();
                    break;

                case 31:
                    mActivity.purchaseItemPack_4star_p();
                    break;

                case 88:
                   //구글 로그인
                   mActivity.googleloginFunction();
                    break;
                case 99:
                    //구글 로그아웃
                    mActivity.googlelogoutFunction();

                    break;
                case 100:
                    break;
                case HANDLER_CONSUME:
                   startConsume();
                break;

                case HANDLER_PROM:
                   startPromo();
                break;

                    case HANDLER_ONESTORECONSUME:
                        startOnestoreConsume();
                        break;

                    case INITGOOGLINAPP:
                        googleInappInit();
                        break;

            }
        }
    };

        Log.d("initTrace Debug", "=== initTrace Debug 17 ===");

        // The false argument disables Unity test mode. This activity receives the outcome through
        // onInitializationComplete or onInitializationFailed.
        UnityAds.initialize(getApplicationContext(), "UNITY_GAME_ID",false,this);

        Log.d("initTrace Debug", "=== initTrace Debug 18 ===");

    }
/////fyber광고 모두 초기화함 .
    public void createRewardFyber()
    {
        String strId = "";
        if(mActivity.mSpot!=null)
        {
            mActivity.mSpot.destroy();
            mActivity.mSpot = null;
        }
        mActivity.mSpot = InneractiveAdSpotManager.get().createSpot();
        InneractiveFullscreenUnitController controller = new InneractiveFullscreenUnitController();
        final InneractiveFullscreenVideoContentController videoContentController = new InneractiveFullscreenVideoContentController();
        controller.addContentController(videoContentController);
        mActivity.mSpot.addUnitController(controller);


        //리워드
            // rotate through the reward spots on each recreation
            if(RewardCnt==1) { strId = "686700"; }
            else if(RewardCnt==2) { strId = "686701"; }
            else if(RewardCnt==3) { strId = "686702"; }
            else if(RewardCnt==4) { strId = "686703"; }
            else { strId = "673404"; }
        if(RewardCnt>=4)
        {
            RewardCnt = 0;
        }
        else
        {
            RewardCnt++;
        }

        Log.e("FyberAdsExample", "reward strId : " +  strId);


        InneractiveAdRequest request = new InneractiveAdRequest(strId);
        mActivity.mSpot.requestAd(request);

        final InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
                Log.e("FyberAdsExample", "showVideoAds onInneractiveSuccessfulAdRequest");
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot,
                                                     InneractiveErrorCode error) {
                if(error == InneractiveErrorCode.NO_FILL) {
                    Log.e("FyberAdsExample", "showVideoAds onInneractiveFailedAdRequest : NO_FILL");
                }
                Log.e("FyberAdsExample", "showVideoAds onInneractiveFailedAdRequest : " + error.toString());
            }
        };






        // The request listener and the event listeners are attached after requestAd has been
        // called; they only log, apart from the dismissal, error and reward hooks below.
        mActivity.mSpot.setRequestListener(requestListener);
        controller.setEventsListener(new InneractiveFullscreenAdEventsListener() {
            @Override
            public void onAdImpression(InneractiveAdSpot adSpot) {
                Log.e("FyberAdsExample", "showVideoAds onAdImpression");
            }

            @Override
            public void onAdClicked(InneractiveAdSpot adSpot) {
                Log.e("FyberAdsExample", "showVideoAds onAdClicked");
            }

            @Override
            public void onAdWillOpenExternalApp(InneractiveAdSpot adSpot) {
                Log.e("FyberAdsExample", "showVideoAds onAdWillOpenExternalApp");
            }

            @Override
            public void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot) {
                Log.e("FyberAdsExample", "showVideoAds onAdWillCloseInternalBrowser");
            }

            @Override
            public void onAdEnteredErrorState(InneractiveAdSpot adSpot,
                                              InneractiveUnitController.AdDisplayError error) {
                Log.e("FyberAdsExample", "showVideoAds onAdEnteredErrorState");
            }

            // Each rewarded spot is shown once. Dismissal builds a fresh spot, which also advances
            // the id rotation, so the next showVideoAds can find a new ad.
            @Override
            public void onAdDismissed(InneractiveAdSpot adSpot) {
                Log.e("FyberAdsExample", "showVideoAds onAdDismissed");
                //비디오 광고는 한번 쓰고 날린다~
                mActivity.createRewardFyber();


            }
        });

        videoContentController.setEventsListener(new VideoContentListener() {
            @Override
            public void onCompleted() {
                Log.e("FyberAdsExample", "showVideoAds onCompleted");
            }

            @Override
            public void onPlayerError() {
                Log.e("FyberAdsExample", "showVideoAds onPlayerError");
                // A player error reports failure to native code through onVideoFail; the spot is
                // not recreated here.
                onVideoFail();
            }

            @Override
            public void onProgress(int totalDuration, int currPosition) {
            }
        });

        controller.setRewardedListener(new InneractiveFullScreenAdRewardedListener() {
            @Override
            public void onAdRewarded(InneractiveAdSpot inneractiveAdSpot) {
                Log.e("FyberAdsExample", "showVideoAds onAdRewarded");

                // The reward is granted to native code from onAdRewarded, not from onCompleted, so
                // only the SDK's reward event credits the player.
                onVideoDone();
            }
        });
    }


    /**
     * Same build, rotate and request sequence as createRewardFyber for the interstitial spot, with
     * its own counter and ids. Every listener is empty except dismissal, which recreates the spot
     * for the next showAdmob.
     */
    public void createInterstitialFyber()
    {
        String strId = "";
        if(mActivity.mSpotInterstitial!=null)
        {
            mActivity.mSpotInterstitial.destroy();
            mActivity.mSpotInterstitial = null;
        }
        mActivity.mSpotInterstitial = InneractiveAdSpotManager.get().createSpot();
        InneractiveFullscreenUnitController controller = new InneractiveFullscreenUnitController();
        final InneractiveFullscreenVideoContentController videoContentController = new InneractiveFullscreenVideoContentController();
        controller.addContentController(videoContentController);
        mActivity.mSpotInterstitial.addUnitController(controller);


        // rotate through the interstitial spots on each recreation
        if(InterstitialCnt==1) { strId = "686704"; }
        else if(InterstitialCnt==2) { strId = "686705"; }
        else if(InterstitialCnt==3) { strId = "686706"; }
        else if(InterstitialCnt==4) { strId = "686707"; }
        else { strId = "673403"; }
        if(InterstitialCnt>=4)
        {
            InterstitialCnt = 0;
        }
        else
        {
            InterstitialCnt++;
        }

        Log.e("FyberAdsExample", "Interstitial strId : " + strId);

        InneractiveAdRequest request = new InneractiveAdRequest(strId);
        mActivity.mSpotInterstitial.requestAd(request);

        final InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot,
                                                     InneractiveErrorCode error) {
            }
        };

        mActivity.mSpotInterstitial.setRequestListener(requestListener);
        controller.setEventsListener(new InneractiveFullscreenAdEventsListener() {
            @Override
            public void onAdImpression(InneractiveAdSpot adSpot) {
            }

            @Override
            public void onAdClicked(InneractiveAdSpot adSpot) {
            }

            @Override
            public void onAdWillOpenExternalApp(InneractiveAdSpot adSpot) {
            }

            @Override
            public void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot) {
            }

            @Override
            public void onAdEnteredErrorState(InneractiveAdSpot adSpot,
                                              InneractiveUnitController.AdDisplayError error) {
            }

            @Override
            public void onAdDismissed(InneractiveAdSpot adSpot) {
                mActivity.createInterstitialFyber();
                Log.e("FyberAdsExample", "showVideoAds onAdDismissed");
            }
        });

        videoContentController.setEventsListener(new VideoContentListener() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onPlayerError() {
            }

            @Override
            public void onProgress(int totalDuration, int currPosition) {
            }
        });
    }

    /**
     * Clears the grant flag and posts the OneStore consume. startOnestoreConsume itself checks
     * ONESTORE, so in Google mode the Message does nothing.
     */
    public static void oneStoreConsumeIAPWithoutGivingDiaAway() {
        Log.e("iapTag", "oneStoreConsumeIAPWithoutGivingDiaAway");
        mActivity.consumeWithGivingDiaAway= false;
        Message msg = new Message();
        msg.what = HANDLER_ONESTORECONSUME;
        handler.sendMessage(msg);
    }

    /**
     * Sets the grant flag so that each purchase consumed by the following query also calls
     * givediaForStartOneStoreConsumeFunction. Outside OneStore mode nothing is posted.
     */
    public static void oneStoreConsumeIAPWithGivingDiaAway() {

        if(ONESTORE)
        {
            Log.e("iapTag", "oneStoreConsumeIAPWithGivingDiaAway");
            mActivity.consumeWithGivingDiaAway = true;
            Message msg = new Message();
            msg.what = HANDLER_ONESTORECONSUME;
            handler.sendMessage(msg);
        }


    }

    /**
     * Sets the flag and posts HANDLER_CONSUME, whose handler target startConsume only logs.
     */
    public static void consumeIAPWithoutGivingDiaAway() {

        Log.e("iapTag", "consumeIAPWithoutGivingDiaAway");
        mActivity.consumeWithGivingDiaAway= false;
        Message msg = new Message();
        msg.what = HANDLER_CONSUME;
        handler.sendMessage(msg);
    }

    /**
     * Posts the billing initialization so that googleInappInit builds the BillingClient on the
     * main thread, whatever thread native code calls from.
     */
    public static void InitGooglInapp() {

        Log.e("iapTag", "INITGOOGLINAPP");
        Message msg = new Message();
        msg.what = INITGOOGLINAPP;
        handler.sendMessage(msg);
    }

    /**
     * Builds a Play BillingClient that reports purchases to this activity and connects it. A
     * successful setup triggers initProductList; a failed setup or a disconnect only logs and does
     * not retry, so purchase() stays inactive until this is called again. Does nothing in OneStore
     * mode.
     */
    public void googleInappInit() {
        Log.d("iapTag", "googleInappInit");
        if (!ONESTORE){

            mBillingClient = BillingClient.newBuilder(contextData).setListener(this).enablePendingPurchases().build();

            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                        Log.d("iapTag","구글 결제 서버에 접속을 성공하였습니다.");
                        initProductList();
                    } else {
                        Log.d("iapTag","구글 결제 서버 접속에 실패하였습니다.\n오류코드: " + billingResult.getResponseCode());
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Log.d("iapTag","구글 결제 서버와 접속이 끊어졌습니다.");
                }
            });
        }

    }

    public static void consumeIAPWithGivingDiaAway() {

        Log.e("iapTag", "consumeIAPWithGivingDiaAway");
        mActivity.consumeWithGivingDiaAway = true;
        Message msg = new Message();
        msg.what = HANDLER_CONSUME;
        handler.sendMessage(msg);
    }

    private native void givediaForStartConsumeFunction(String productID);

    private native void givediaForStartOneStoreConsumeFunction(String productID, String OrderID);

    public void startConsume()
    {
        Log.e("iapTag", "startConsume");
    }

    /**
     * Requires oneStoreInit to have created mPurchaseClient. Queries unconsumed in-app purchases,
     * and mQueryPurchaseListener then consumes each one.
     */
    public void startOnestoreConsume()
    {
        if(ONESTORE) {
            Log.e("iapTag", "startOnestoreConsume");
            String productType = IapEnum.ProductType.IN_APP.getType();
            mPurchaseClient.queryPurchasesAsync(IAP_API_VERSION, productType, mQueryPurchaseListener);
        }
    }

    /**
     * Logs a fresh UUID and passes the launch intent to onNewIntent again; onNewIntent here only
     * calls super.
     */
    public void initIGAW(String value) {
        Log.e(TAG, "UUID "+getUUIDTokenJNIFunction());
         onNewIntent(getIntent());
 
    }


    /**
     * Does not call setIntent, so getIntent keeps returning the original launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    /**
     * Shows the Fyber interstitial only when it is ready. Otherwise it does nothing, with no
     * fallback and no callback.
     */
    public static void showAdmob() {

        if(mActivity.mSpotInterstitial.isReady()) {
            InneractiveFullscreenUnitController controller = (InneractiveFullscreenUnitController) mActivity.mSpotInterstitial.getSelectedUnitController();
            controller.show(mActivity);
        }
    }

    public static void showAppActivityAdmob() {

    }

    /**
     * Shows the Fyber rewarded ad when ready. Otherwise it asks Unity Ads to load the
     * "rewardedVideo" placement, handing it a RewardedVideoLoadListener.
     */
    public static void showVideoAds() {
        Log.e("UnityAds", "showVideoAds");


        if (mActivity.mSpot.isReady()) {
            InneractiveFullscreenUnitController controller = (InneractiveFullscreenUnitController) mActivity.mSpot.getSelectedUnitController();
            controller.show(mActivity);

        } else {
            // Fyber has no ad ready, fall back to Unity Ads
            UnityAds.load("rewardedVideo", new RewardedVideoLoadListener());
        }
    }

    /**
     * Native callbacks: onVideoDone runs from the Fyber reward event and onVideoFail runs from the
     * Fyber player error.
     */
    public native static void onVideoDone();

    public native static void onVideoFail();

    /**
     * Always returns true; isAdmobReady below does nothing. Both exist only as JNI entry points.
     */
    public static boolean admobCreate(){          // IGA W JNI
        return true;
    }

    public static void isAdmobReady(){          // IGA W JNI
    }

    private native boolean getPromLock();

    /**
     * Builds the key as characters 2–12 of key1, then Company, then characters 17–26 of key2, and
     * passes it to AES256Cipher.AES_Encode. Decode_data builds the identical key. If the cipher
     * throws, the stack trace is printed and an empty string is returned.
     */
    public String Encode_data(String str) {
        String firstKey = key1.substring(2, 13);

        String secondKey = key2.substring(17, 27);



        String key = firstKey + Company + secondKey;



        String enStr = "";



        try {

            enStr = AES256Cipher.AES_Encode(str, key);

        } catch (Exception e) {



            e.printStackTrace();

        }



        return enStr;

    }

    /**
     * Uses the same key derivation as Encode_data with AES256Cipher.AES_Decode. An exception from
     * the cipher yields an empty string rather than propagating.
     */
    public String Decode_data(String str) {

        String firstKey = key1.substring(2, 13);

        String secondKey = key2.substring(17, 27);



        String key = firstKey + Company + secondKey;



        String deStr = "";



        try {

            deStr = AES256Cipher.AES_Decode(str, key);

        } catch (Exception e) {

            e.printStackTrace();

        }



        return deStr;

    }

    /**
     * Queries Play for the 36 SKUs in additionalSkuList, logs each result and rebuilds skudsPrices
     * in list order. It stores mSkuDetailsList_item only when the response is OK and non-null. It
     * runs from the connection callback in googleInappInit.
     */
    private void initProductList(){

        additionalSkuList.clear();
        additionalSkuList.add("120dia");
        additionalSkuList.add("200dia");
        additionalSkuList.add("400dia");
        additionalSkuList.add("1200dia");
        additionalSkuList.add("2000dia");
        additionalSkuList.add("4000dia");
        additionalSkuList.add("mondia");
        additionalSkuList.add("pack1.rew");
        additionalSkuList.add("pack2");
        additionalSkuList.add("pack3.rew");
        additionalSkuList.add("monthticket");
        additionalSkuList.add("500dia");
        // The three single-space entries hold index positions 12–14, so later SKUs keep their
        // price index.
        additionalSkuList.add(" ");
        additionalSkuList.add(" ");
        additionalSkuList.add(" ");
        additionalSkuList.add("monthgold");

        additionalSkuList.add("pack_6star_h");
        additionalSkuList.add("pack_6star_a");
        additionalSkuList.add("pack_6star_w");
        additionalSkuList.add("pack_6star_b");
        additionalSkuList.add("pack_6star_p");
        additionalSkuList.add("pack_5star_h");
        additionalSkuList.add("pack_5star_a");
        additionalSkuList.add("pack_5star_w");
        additionalSkuList.add("pack_5star_b");
        additionalSkuList.add("pack_5star_p");
        additionalSkuList.add("pack_4star_h");
        additionalSkuList.add("pack_4star_a");
        additionalSkuList.add("pack_4star_w");
        additionalSkuList.add("pack_4star_b");
        additionalSkuList.add("pack_4star_p");
        additionalSkuList.add("pack_super");
        additionalSkuList.add("superpass1");
        additionalSkuList.add("level_pass");

        additionalSkuList.add("pack1");
        additionalSkuList.add("pack3");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(additionalSkuList).setType(BillingClient.SkuType.INAPP);

        mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {

                    if(skuDetailsList==null)
                    {
                        Log.d("iapTag", "(인앱) 상품 정보가 존재하지 않습니다." );
                        return;
                    }
                    Log.d("iapTag", "(인앱) 응답 받은 데이터 숫자: "+skuDetailsList.size());
                    for (int i = 0; i < skuDetailsList.size(); i++) {
                        SkuDetails skuDetails = skuDetailsList.get(i);
                        Log.d("iapTag", skuDetails.getSku()+ ": " + skuDetails.getTitle() +", " + skuDetails.getPrice());
                        Log.d("iapTag", skuDetails.getOriginalJson() );

                    }


                    // prices in the order of additionalSkuList; placeholder entries get "0"
                    skudsPrices = new ArrayList<>();

                    int k = 0;
                    for (int i = 0; i < additionalSkuList.size(); i++) {
                        String priceStr = "0";
                        String skuItem = additionalSkuList.get(i);

                        // A single-space entry has length 1, so it takes the else branch and gets
                        // "0". A real SKU adds its price only when Play returned it; an SKU absent
                        // from the response adds nothing, which moves every later price down one
                        // index.
                        if (skuItem.length() > 2) {
                            if (skuItem.equals(" ")) {
                                skudsPrices.add("0");
                                k++;
                            } else {
                                for (int j = 0; j < skuDetailsList.size(); j++) {
                                    SkuDetails skuDetails = skuDetailsList.get(j);

                                    if (skuDetails.getSku().equals(skuItem)) {
                                        priceStr = skuDetails.getPrice();
                                        // k counts the prices written and is used only for this
                                        // log line.
                                        String counterStr = priceStr + ": " + k;
                                        Log.d("iapTag", counterStr);
                                        k++;
                                        skudsPrices.add(priceStr);
                                    }
                                }
                            }
                        } else {
                            k++;
                            priceStr = "0";
                            skudsPrices.add(priceStr);
                        }

                    }

                    mSkuDetailsList_item = skuDetailsList;
                } else {

                    Log.d("iapTag","(인앱) 상품 정보를 가지고 오던 중 오류가 발생했습니다.\n오류코드: " + billingResult.getResponseCode());
                }
            }
        });

    }

    public static  String getPromotionCheck()
    {
        Log.e("debug","!!!!! getCosumCheck: "+mActivity.PromotionCheck);
        return mActivity.PromotionCheck;
    }

    public static  String getIAP_Buy()
    {
        Log.e("debug","!!!!! IAP_Buy: "+mActivity.IAP_Buy);
        return mActivity.IAP_Buy;
    }
    public static  String getDevloperPayLoad()
    {
        Log.e("debug","!!!!! getDeveloperPayload: "+mActivity.now_payload);
        return mActivity.now_payload;
    }

    private native void promCheck();

    /**
     * Looks up the SkuDetails for iap_item_id by linear search and launches the Play purchase
     * screen. Does nothing while the product list has not loaded, so native code gets no result
     * and IAP_Buy is unchanged. The outcome arrives in onPurchasesUpdated.
     */
    public void purchase(String iap_item_id) {
              Log.d("iapTag", "-- purchase --");
        // Cleared so that the onResume fired when the purchase screen closes does not start a
        // promotion check over this purchase.
        isConsumCheck = false;
        if(mSkuDetailsList_item!=null)
        {
            SkuDetails skuDetails = null;
            for(int i = 0; i< mSkuDetailsList_item.size() ; i++)
            {
                SkuDetails candidate = mSkuDetailsList_item.get(i);
                if(candidate.getSku().equals(iap_item_id) )
                {
                    skuDetails = candidate;
                    this.iap_item_id = iap_item_id;
                    break;
                }
            }


            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
            mBillingClient.launchBillingFlow(mActivity, flowParams);


        }
    }


    private native void givediaFunction(int m);

    private native boolean setAutoPause();

    private native void promDiaFunction(String str);

    /**
     * A PURCHASED purchase is consumed, except an already acknowledged one whose iap_item_id is
     * not pack1, pack3 or 500dia; that case returns silently. Any other state, such as pending,
     * reports BUY_FAIL, native code 98 when popups are allowed, and promDiaFunction("nothing").
     * Example: an acknowledged "120dia" returns, while an acknowledged "pack1" is consumed again.
     */
    void handlePurchase(Purchase purchase) {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // acknowledged purchases are only consumed again for the promotion items
            if (purchase.isAcknowledged()) {
                if (!"pack1".equals(iap_item_id) && !"pack3".equals(iap_item_id) && !"500dia".equals(iap_item_id)) {
                    return;
                }
            }
            // Marks a consume in flight, so that startPromo and onResume do not query purchases
            // again until consumeResponseListener clears it.
            isPaying = true;
            nowPurchase = purchase;


            Log.d("iapTag", "iap_item_id ="+iap_item_id);
            Log.d("iapTag", "iap_item_id ="+purchase.getSkus());

            Log.d("iapTag", "!!!nowPurchase.isAcknowledged() ");

            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            mBillingClient.consumeAsync(consumeParams, consumeResponseListener);

        } else {

            Log.d("iapTag", "nothing");
            IAP_Buy = "BUY_FAIL";
            if (isDiaPoupCheck) {
                givediaFunction(98);
            }
            promDiaFunction("nothing");

        }
    }



    /**
     * OK with a list hands each purchase to handlePurchase. Otherwise native code gets BUY_FAIL
     * with code 97 for a user cancel, 98 for an item already owned, or 99 for any other response,
     * each passed to givediaFunction only while popups are allowed. promDiaFunction("nothing") is
     * called in every failure case.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            Log.d("iapTag", "결제에 성공했으며, 아래에 구매한 상품들이 나열됨");
            for (Purchase purchase : purchases) {
                Log.e("iapTag", "purchases: "+purchases);
                handlePurchase(purchase);
            }
        }   else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("iapTag", "사용자에 의해 결제취소");
            PromotionCheck = "NO";
            IAP_Buy = "BUY_FAIL";
            if (isDiaPoupCheck) {
                givediaFunction(97);
            }
            promDiaFunction("nothing");
        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Log.d("iapTag", "nothing");
            IAP_Buy = "BUY_FAIL";
            if (isDiaPoupCheck) {
                givediaFunction(98);
            }
            promDiaFunction("nothing");
        }
        // Handle any other error codes.
        else {
            Log.d("iapTag", "결제가 취소 되었습니다. 종료코드: " + billingResult.getResponseCode());
            PromotionCheck = "NO";
            IAP_Buy = "BUY_FAIL";
            if (isDiaPoupCheck) {
                givediaFunction(99);
            }
            promDiaFunction("nothing");
        }
    }



    ConsumeResponseListener consumeResponseListenerForNotBuy = new ConsumeResponseListener() {
        @Override
        public void onConsumeResponse(BillingResult billingResult, @NonNull String outToken) {
        }
    };

    /**
     * Completes a Google purchase. On OK it records nowPurchase's text, signature and original
     * JSON, grants the item with givediaFunction(1) if popups are allowed and reports the SKUs to
     * promDiaFunction. On failure it sets BUY_FAIL and code 96. Both paths end the payment and
     * restore popups.
     */
    ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
        @Override
        public void onConsumeResponse(BillingResult billingResult, @NonNull String outToken) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                Log.d("iapTag", "상품을 성공적으로 소모하였습니다. 소모된 상품 => " + outToken);

                inappstr1 = nowPurchase.toString();
                inappstr2 = nowPurchase.getSignature();
                Log.d("iapTag", "verify payload success 1: " + inappstr1);
                Log.d("iapTag", "verify payload success 2 : " + inappstr2);
                IAP_Buy = nowPurchase.getOriginalJson();
                Log.d("iapTag", "verify payload success 3 : " + nowPurchase.getDeveloperPayload());
                Log.d("iapTag", "veriinappJNIFunction1fy payload success: " + IAP_Buy);
                if (isDiaPoupCheck) {
                    givediaFunction(1);
                }
                Log.d("iapTag", "verify iap_item_id : " +nowPurchase.getSkus().toString());
                // Passes the List's toString form, for example "[pack1]", not a bare SKU.
                promDiaFunction(nowPurchase.getSkus().toString());


                // Restored so that a later user-initiated purchase shows its result again after a
                // silent promotion consume.
                isDiaPoupCheck = true;
                isPaying = false;
                PromotionCheck = "NO";



            } else {
                Log.d("iapTag", "iap_item_id = nothing");
                isPaying = false;
                Log.d("iapTag", "상품 소모에 실패하였습니다. 오류코드 (" + billingResult.getResponseCode() + "), 대상 상품 코드: " + outToken);
                IAP_Buy = "BUY_FAIL";
                if (isDiaPoupCheck) {
                    givediaFunction(96);
                }
                isDiaPoupCheck = true;

                promDiaFunction("nothing");
                PromotionCheck = "NO";
            }
        }
    };


    // purchaseItem
    public void purchaseItem120Dia() {
        purchase("120dia");
    }


    // purchaseItem
    public void purchaseItem200Dia() {
        purchase("200dia");
    }


    // purchaseItem
    public void purchaseItem400Dia() {
        purchase("400dia");
    }


    // purchaseItem
    public void purchaseItem1200Dia() {
        purchase("1200dia");
    }


    // purchaseItem
    public void purchaseItem2000Dia() {
        purchase("2000dia");
    }


    // purchaseItem
    public void purchaseItem4000Dia() {
        purchase("4000dia");
    }

    // purchaseItem
    public void purchaseItemmonDia() {
        purchase("mondia");
    }

    // purchaseItem
    public void purchaseItemPack1() {
        purchase("pack1");
    }

    // purchaseItem
    public void purchaseItemPack2() {
        purchase("pack2");
    }

    // purchaseItem
    public void purchaseItemPack3() {
        purchase("pack3");
    }

    // purchaseItem
    public void purchaseItemMonthticket() {
        purchase("monthticket");
    }

    public void purchaseItemPack1rew() {
        purchase("pack1.rew");
    }

    // purchaseItem
    public void purchaseItemPack3rew() {
        purchase("pack3.rew");
    }

    // purchaseItem
    public void purchaseItem500Dia() {
        purchase("500dia");
    }

    // purchaseItem
    public void purchaseItemMonthgold() {
        purchase("monthgold");
    }

    // purchaseItem
    public void purchaseItemPack_6star_h() {
        purchase("pack_6star_h");
    } // purchaseItem
    public void purchaseItemPack_6star_a() {
        purchase("pack_6star_a");
    }  // purchaseItem
    public void purchaseItemPack_6star_w() {
        purchase("pack_6star_w");
    }  // purchaseItem
    public void purchaseItemPack_6star_b() {
        purchase("pack_6star_b");
    }  // purchaseItem
    public void purchaseItemPack_6star_p() {
        purchase("pack_6star_p");
    }

    // purchaseItem
    public void purchaseItemPack_5star_h() {
        purchase("pack_5star_h");
    } // purchaseItem
    public void purchaseItemPack_5star_a() {
        purchase("pack_5star_a");
    }  // purchaseItem
    public void purchaseItemPack_5star_w() {
        purchase("pack_5star_w");
    }  // purchaseItem
    public void purchaseItemPack_5star_b() {
        purchase("pack_5star_b");
    }  // purchaseItem
    public void purchaseItemPack_5star_p() {
        purchase("pack_5star_p");
    }

    // purchaseItem
    public void purchaseItemPack_4star_h() {
        purchase("pack_4star_h");
    } // purchaseItem
    public void purchaseItemPack_4star_a() {
        purchase("pack_4star_a");
    }  // purchaseItem
    public void purchaseItemPack_4star_w() {
        purchase("pack_4star_w");
    }  // purchaseItem
    public void purchaseItemPack_4star_b() {
        purchase("pack_4star_b");
    }  // purchaseItem
    public void purchaseItemPack_4star_p() {
        purchase("pack_4star_p");
    }

    // purchaseItem
    public void purchaseItemPack_super() {
        purchase("pack_super");
    }
    // purchaseItem
    public void purchaseItemSuperpass() {
        // The Google SKU here is "superpass1"; OneStore uses "superpass.one" for the same item
        // code 32.
        purchase("superpass1");
    }

    public void purchaseItemlevelPass() { purchase("level_pass"); }


    private native void googleloginJNIFunction();



    /**
     * Return the values stored by the last successful purchase, or null if none has completed
     * since launch.
     */
    public static String inappJNIFunction1(){

        return inappstr1;

    }

    public static String inappJNIFunction2()
    {
        return inappstr2;
    }

    /**
     * Reads the payload and discards it, so the result is true for every purchase.
     */
    boolean veryfiDeveloperPayload(Purchase purchase) {

        purchase.getDeveloperPayload();
        return true;
    }

    /**
     * Returns false when the purchase carries no payload, otherwise whether it equals the payload
     * stored by purchaseItem.
     */
    boolean verifyDeveloperPayload(Purchase purchase) {

        String payload = purchase.getDeveloperPayload();
        Log.d("iapTag", "payload : "+payload);

        if(payload==null) return false;

        return  now_payload.equals(payload);
    }

    /**
     * When the back key is pressed while the GL view lacks focus, it moves focus back to the view
     * and returns false without calling super for that press. Any other key, or back with the view
     * already focused, goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if( getCurrentFocus() != Cocos2dxGLSurfaceView.getInstance())
            {
                Log.e("debug","!!!! Focus1  !!");
                Cocos2dxGLSurfaceView.getInstance().requestFocus();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("iapTag","!!!! onStop 호출 Start");
        // Tells native code the app has left the foreground; the boolean it returns is ignored.
        setAutoPause();

    }

    /**
     * Runs the promotion check only in Google mode, only after startPromo has set isConsumCheck
     * and only when no payment is in progress. For example, after startPromo has run once, every
     * later resume re-queries purchases until purchase() clears the flag.
     */
    @Override
    public void onResume()
    {

        Log.d("iapTag","!!!! onResume 호출 Start");
        super.onResume();
        if(isConsumCheck == true && ONESTORE == false)
        {
            if(!isPaying)
            {
                PromotionCheck = "YES";
                startPromo();
            }
            else
            {
                PromotionCheck = "NO";
            }
        }
        else
        {
            PromotionCheck = "NO";
        }
    }

    /**
     * Posts HANDLER_PROM so that startPromo and its billing query start on the main thread.
     */
    public static void promIAPWithGivingDiaAway() {

        Log.e("iapTag", "!!!! promIAPWithGivingDiaAway");
        Message msg = new Message();
        msg.what = HANDLER_PROM;
        handler.sendMessage(msg);
    }

    /**
     * Looks for unconsumed Google purchases, such as promotions redeemed outside the app or
     * purchases interrupted before consumption, and consumes them with popups suppressed. If a
     * consume is already running, it only suppresses that consume's popups. If the client is
     * missing or not ready, it reports "nothing".
     */
    public void startPromo()
    {


        isConsumCheck = true;
        Log.d("iapTag", "startPromo: ");
        if (!ONESTORE){

            if(isPaying)
            {
                isDiaPoupCheck = false;
            }
            else
            {
                if(mBillingClient==null || mBillingClient.isReady()==false)
                {
                    PromotionCheck = "NO";
                    Log.d("iapTag", "nothing: ");
                    promDiaFunction("nothing");
                }
                else
                {
                    mBillingClient.queryPurchasesAsync("inapp", new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> list) {
                            Log.d("iapTag", "onQueryPurchasesResponse: ");
                            // An empty result tells native code through promDiaFunction that there
                            // is nothing to grant.
                            if (list.isEmpty()) {
                                PromotionCheck = "NO";
                                Log.d("iapTag", "isEmpty() ");
                                promDiaFunction("nothing");

                            } else {
                                // Each purchase is handled on its own, so several purchases can
                                // produce several promDiaFunction calls and start overlapping
                                // consumes that share nowPurchase.
                                for (Purchase purchase : list) {

                                    if (purchase.getSkus().size() > 0) {

                                        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                                            PromotionCheck = "NO";
                                            Log.d("iapTag", "onQueryPurchasesResponse:  2  : ");


                                            promDiaFunction("nothing");

                                        } else {
                                            // getSkus returns a List, so contains is an exact
                                            // match and "pack1" never matches "pack1.rew". pack1,
                                            // pack3 and 500dia are always sent to handlePurchase,
                                            // which consumes them even when already acknowledged.
                                            if(purchase.getSkus().contains("pack1"))        //Prom ITEM PACK 1
                                            {
                                                isDiaPoupCheck = false;
                                                iap_item_id = "pack1";
                                                handlePurchase(purchase);
                                            }
                                            else if(purchase.getSkus().contains("pack3"))        //Prom ITEM PACK 3
                                            {
                                                isDiaPoupCheck = false;
                                                iap_item_id = "pack3";
                                                handlePurchase(purchase);
                                            }
                                            else if(purchase.getSkus().contains("500dia"))        //DIA 소비하지 않은것 먼저 없애버리기
                                            {
                                                isDiaPoupCheck = false;
                                                iap_item_id = "500dia";
                                                handlePurchase(purchase);
                                            }
                                            else if (purchase.isAcknowledged() ) {
                                                PromotionCheck = "NO";
                                                Log.d("iapTag", "onQueryPurchasesResponse:  2  : ");


                                                promDiaFunction("nothing");
                                            }
                                            else
                                            {
                                                // An unacknowledged purchase has not been granted
                                                // yet. The SKU is mapped to iap_item_id and consumed
                                                // silently, with "mondia1" mapped to "mondia". An
                                                // SKU missing from this chain keeps whatever
                                                // iap_item_id an earlier purchase set.
                                                isDiaPoupCheck = false;

                                                if (purchase.getSkus().contains("120dia")) {
                                                    iap_item_id = "120dia";
                                                } else if (purchase.getSkus().contains("200dia")) {
                                                    iap_item_id = "200dia";
                                                } else if (purchase.getSkus().contains("400dia")) {
                                                    iap_item_id = "400dia";
                                                } else if (purchase.getSkus().contains("1200dia")) {
                                                    iap_item_id = "1200dia";
                                                } else if (purchase.getSkus().contains("2000dia")) {
                                                    iap_item_id = "2000dia";
                                                } else if (purchase.getSkus().contains("4000dia")) {
                                                    iap_item_id = "4000dia";
                                                } else if (purchase.getSkus().contains("mondia1")) {
                                                    iap_item_id = "mondia";
                                                } else if (purchase.getSkus().contains("pack1.rew")) {
                                                    iap_item_id = "pack1.rew";
                                                } else if (purchase.getSkus().contains("pack2")) {
                                                    iap_item_id = "pack2";
                                                } else if (purchase.getSkus().contains("pack3.rew")) {
                                                    iap_item_id = "pack3.rew";
                                                } else if (purchase.getSkus().contains("monthticket")) {
                                                    iap_item_id = "monthticket";
                                                } else if (purchase.getSkus().contains("monthgold")) {
                                                    iap_item_id = "monthgold";
                                                } else if (purchase.getSkus().contains("mondia")) {
                                                    iap_item_id = "mondia";
                                                }

                                                else if (purchase.getSkus().contains("pack_6star_h")) {
                                                    iap_item_id = "pack_6star_h";
                                                } else if (purchase.getSkus().contains("pack_6star_a")) {
                                                    iap_item_id = "pack_6star_a";
                                                } else if (purchase.getSkus().contains("pack_6star_w")) {
                                                    iap_item_id = "pack_6star_w";
                                                } else if (purchase.getSkus().contains("pack_6star_b")) {
                                                    iap_item_id = "pack_6star_b";
                                                } else if (purchase.getSkus().contains("pack_6star_p")) {
                                                    iap_item_id = "pack_6star_p";
                                                } else if (purchase.getSkus().contains("pack_5star_h")) {
                                                    iap_item_id = "pack_5star_h";
                                                } else if (purchase.getSkus().contains("pack_5star_a")) {
                                                    iap_item_id = "pack_5star_a";
                                                } else if (purchase.getSkus().contains("pack_5star_w")) {
                                                    iap_item_id = "pack_5star_w";
                                                } else if (purchase.getSkus().contains("pack_5star_b")) {
                                                    iap_item_id = "pack_5star_b";
                                                } else if (purchase.getSkus().contains("pack_5star_p")) {
                                                    iap_item_id = "pack_5star_p";
                                                }

                                                else if (purchase.getSkus().contains("pack_4star_h")) {
                                                    iap_item_id = "pack_4star_h";
                                                } else if (purchase.getSkus().contains("pack_4star_a")) {
                                                    iap_item_id = "pack_4star_a";
                                                } else if (purchase.getSkus().contains("pack_4star_w")) {
                                                    iap_item_id = "pack_4star_w";
                                                } else if (purchase.getSkus().contains("pack_4star_b")) {
                                                    iap_item_id = "pack_4star_b";
                                                } else if (purchase.getSkus().contains("pack_4star_p")) {
                                                    iap_item_id = "pack_4star_p";
                                                }

                                                else if (purchase.getSkus().contains("pack_super")) {
                                                    iap_item_id = "pack_super";
                                                } else if (purchase.getSkus().contains("superpass1")) {
                                                    iap_item_id = "superpass1";
                                                } else if (purchase.getSkus().contains("superpass")) {
                                                    iap_item_id = "superpass";
                                                }
                                                else if (purchase.getSkus().contains("pack1")) {
                                                    iap_item_id = "pack1";
                                                } else if (purchase.getSkus().contains("pack3")) {
                                                    iap_item_id = "pack3";
                                                }  else if (purchase.getSkus().contains("500dia")) {
                                                    iap_item_id = "500dia";
                                                }

                                                else if (purchase.getSkus().contains("level_pass")) {
                                                    iap_item_id = "level_pass";
                                                }

                                                Log.d("iapTag","iap_item_id = "+iap_item_id);
                                                handlePurchase(purchase);
                                            }
                                        }

                                    } else {
                                        PromotionCheck = "NO";
                                        Log.d("iapTag", "onQueryPurchasesResponse:  3  : ");



                                        promDiaFunction("nothing");
                                    }
                                }
                            }
                        }
                    });
                }

            }
            //Prom end
        }
    }

    /**
     * In Google mode, unregisters the promotion receiver if one is registered and clears the
     * reference, so it is never unregistered twice.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        Log.d("iapTag","onPause 호출 Start");
        if (!ONESTORE) {

            if (myPromoReceiver != null) {
                unregisterReceiver(myPromoReceiver);
                myPromoReceiver = null;
                Log.d("iapTag", "onPause unregisterReceiver 호출 Start");
            }
        }

    }

    /**
     * Destroys the Fyber SDK only when this finishing instance is the one held in mActivity, so a
     * duplicate instance closed by the task-root check does not tear down the SDK the live
     * instance uses. In OneStore mode it also terminates the purchase client.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(isFinishing() && mActivity == this)
        {
            Log.e("FyberAdsExample", "showVideoAds isFinishing onDestroy");
            InneractiveAdManager.destroy();
        }


        if(ONESTORE)
        {
            if (mPurchaseClient == null) {
                Log.d(TAG, "PurchaseClient is not initialized");
                return;
            }
            mPurchaseClient.terminate();
        }

    }

    /**
     * Routes two independent request codes: 200 from googleloginFunction goes to
     * handleSignInResult, and PURCHASE_REQUEST_CODE from the OneStore purchase flow hands a
     * successful result to mPurchaseClient. A cancelled OneStore result is only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "!!!! requestCode : "+requestCode+", resultCode : "+resultCode+", data : "+data);

        if (requestCode == 200) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

        if (requestCode == PURCHASE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                boolean handleRet = mPurchaseClient.handlePurchaseData(data);
                if (!handleRet) {
                    Log.e(TAG, "onActivityResult handlePurchaseData false ");
                }
            } else {
                Log.e(TAG, "onActivityResult user canceled");
            }
        }
    }

    /**
     * getResult throws ApiException when Google sign-in failed, and that case is only logged. On
     * success the account's id token becomes a Firebase credential. When Firebase sign-in
     * succeeds, uid and email are cached and native googleloginJNIFunction is called, so native
     * code should read googleloginJNIFunction1/2 only after that callback.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {

            Log.d(TAG, "!!!!gpgs login 1 completedTask : "+completedTask.toString());
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            Log.d(TAG, "!!!!gpgs login 2 account : "+account);

            AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);

            Log.d(TAG, "!!!! gpgs login 3");
            mAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        // 로그인 성공

                        FirebaseUser user = mAuth.getCurrentUser();
                        googlelogin1 = user.getUid();
                        googlelogin2 = user.getEmail();

                        Log.d(TAG,"!!!!! gpgs login googlelogin userID : "+googlelogin1);

                        googleloginJNIFunction();

                        Log.d(TAG, "gpgs login success");
                    }
                    else
                    {
                        Log.d(TAG, "gpgs login failed");
                    }
                }
            });

        } catch (ApiException e) {
            Log.w("gpgs", "!!!!! gpgs signInResult:failed code=" + e.getStatusCode());

        }
    }

    public static  String googleloginJNIFunction1()
    {
        Log.d("googlelogin3333", "3");
        return googlelogin1;
    }

    public static  String googleloginJNIFunction2()
    {
        Log.d("googlelogin", "3");
        return googlelogin2;
    }


    /**
     * Produces "/" plus the device model, "/OS.Ver:" and the Android release string; a model
     * "ABC-1" on release "13" gives "/ABC-1/OS.Ver:13".
     */
    public static String getVersionInfo() {

        StringBuilder builder = new StringBuilder();
        builder.append("/").append(Build.MODEL).append("/").append("OS.Ver:").append(Build.VERSION.RELEASE);

        return builder.toString();
    }

    public static String getDeviceID()
    {
        Log.d("!!!!! deviceID", "mActivity.deviceID : "+ mActivity.deviceID);
        return mActivity.deviceID;
    }

    /**
     * Replaces the primary clipboard clip with str as plain text under the label "text".
     */
    public  void setClipText(final String str){

        Log.d("!!!!! setClipText", "str : "+str);

        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", str);
        clipboard.setPrimaryClip(clip);
    }

    public static void setClipboardText(final String str){

        mActivity.setClipText(str);
    }

    /**
     * Returns "" for any index at or past the list's end, including every index while the list is
     * still empty after onCreate. A negative index is not guarded.
     */
    public static String getPriceList(int productid)
    {
        String strPrice = "";
        if(skudsPrices.size()<=productid)
        {
            strPrice = "";
        }
        else strPrice = skudsPrices.get(productid);
        return strPrice;
    }

    public static void setNavigationHide(){
        Log.d("!!!!! setNavigationHide", "setNavigationHide");
        // Hides both the navigation bar and the status bar. Without an immersive flag, Android
        // shows them again on the next user touch, so this must be called again to re-hide them.
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public void onInitializationComplete() {
        // Only records whether the SDK started. showVideoAds loads a Unity ad on demand, so no ad
        // is loaded here.
        mActivity.bUnityAdsOn = true;
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        mActivity.bUnityAdsOn = false;
    }

    /**
     * Returns true when the Fyber rewarded spot is ready, or when Unity Ads has merely
     * initialized, because showVideoAds then falls back to loading a Unity ad. Otherwise it
     * returns isAdReady, which is false at that point.
     */
    public static boolean isVideoAvailable() {
        mActivity.isAdReady = false;
        if(mActivity.mSpot.isReady()) {
            mActivity.isAdReady = true;

            return true;
        }

        if(mActivity.bUnityAdsOn == true) {
            return true;
        }

        Log.d("iapTag","!!!! admob mActivity.isAdReady : "+mActivity.isAdReady);
        return mActivity.isAdReady;
    }



	}
