/*
 * Checks AppActivity's ONE store purchase path. Each test offers two products and sets ONESTORE
 * before launch. A purchase opens the store's payment screen for a result. answerPaymentScreen
 * answers it through OneStoreApp and drains the looper, and the test then reads the native calls
 * and the kept purchase JSON.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.onestore.iap.api.OneStoreApp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

public class OneStoreTest extends AppTestBase {

    @Before
    public void launchForOneStore() {
        OneStoreApp.sell("120dia", "120 diamonds", "₩3,300");
        OneStoreApp.sell("200dia", "200 diamonds", "₩5,500");
        // Set before launch so this activity starts on the ONE store path; AppTestBase clears it
        // after each test.
        AppActivity.ONESTORE = true;
        launch();
    }

    @Test
    public void purchasesArePaidOnTheStoresScreen() throws Exception {
        assertEquals("₩3,300", AppActivity.getPriceList(0));
        OneStoreApp.setPaying(true);
        AppActivity.purchaseItem(1, "payload-1");
        answerPaymentScreen();
        assertEquals(Collections.singletonList("givediaFunction(1)"), nativeCalls());
        JSONObject purchase = new JSONObject(AppActivity.getIAP_Buy());
        assertEquals("120dia", purchase.getString("productId"));
        assertEquals("payload-1", purchase.getString("developerPayload"));
        // Here inappJNIFunction1 prefixes "PurchaseData: ", where the Google Play path uses
        // "Purchase. Json: ".
        assertEquals("PurchaseData: " + AppActivity.getIAP_Buy(), AppActivity.inappJNIFunction1());

        AppActivity.purchaseItem(2, "payload-2");
        answerPaymentScreen();
        assertEquals("200dia", new JSONObject(AppActivity.getIAP_Buy()).getString("productId"));
        // Each paid purchase adds only its code-1 call; no list of consumed SKUs follows, unlike
        // Google Play.
        assertEquals(2, nativeCalls().size());
    }

    @Test
    public void unpaidOrForeignPayloadFailsAndUnsoldCodeDoesNothing() {
        AppActivity.purchaseItem(1, "unpaid");
        answerPaymentScreen();
        // An unpaid answer gives code 99 and BUY_FAIL, with no second call.
        assertEquals(Collections.singletonList("givediaFunction(99)"), nativeCalls());
        assertEquals("BUY_FAIL", AppActivity.getIAP_Buy());

        OneStoreApp.setPaying(true);
        AppActivity.purchaseItem(1, "first");
        Intent first = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The second purchase starts before the first is answered. The answer to the first,
        // carrying payload "first", then fails with 99.
        AppActivity.purchaseItem(2, "second");
        shadowOf(activity).receiveResult(first, Activity.RESULT_OK, OneStoreApp.answer(first));
        assertEquals(Arrays.asList("givediaFunction(99)", "givediaFunction(99)"), nativeCalls());

        // Takes the unanswered second request off the queue, so the next check sees only what item
        // 12 opens.
        shadowOf(activity).getNextStartedActivityForResult();
        AppActivity.purchaseItem(12, "no product");
        idle();
        // Item 12 is not sold here: nothing opens and no call is logged.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(2, nativeCalls().size());
    }

    @Test
    public void consumeGivesTheUnconsumedPurchaseOnlyWhenAsked() throws Exception {
        OneStoreApp.setPaying(true);
        AppActivity.purchaseItem(1, "payload-1");
        answerPaymentScreen();
        JSONObject purchase = new JSONObject(AppActivity.getIAP_Buy());

        AppActivity.oneStoreConsumeIAPWithGivingDiaAway();
        idle();
        // Consuming with giving reports the unconsumed purchase's SKU and order ID.
        assertEquals("givediaForStartOneStoreConsumeFunction(120dia, " + purchase.getString("orderId") + ")",
                nativeCalls().get(1));

        AppActivity.purchaseItem(2, "payload-2");
        answerPaymentScreen();
        AppActivity.oneStoreConsumeIAPWithoutGivingDiaAway();
        idle();
        assertEquals("200dia", new JSONObject(AppActivity.getIAP_Buy()).getString("productId"));
        // Consuming without giving logs nothing and leaves the 200dia purchase as the kept one.
        assertEquals(3, nativeCalls().size());

        AppActivity.oneStoreConsumeIAPWithGivingDiaAway();
        idle();
        // Nothing is left unconsumed now, so asking with giving logs nothing more.
        assertEquals(3, nativeCalls().size());
    }

    /** Plays the store's payment screen: it answers the request that the purchase flow opened. */
    private void answerPaymentScreen() {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, request.requestCode);
        assertEquals(OneStoreApp.ACTION_PAYMENT, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, OneStoreApp.answer(request.intent));
        idle();
    }
}
