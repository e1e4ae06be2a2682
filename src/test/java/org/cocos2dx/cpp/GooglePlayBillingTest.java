/*
 * Checks AppActivity's Google Play purchase path against the test PlayStore. Every test puts
 * thirteen products on sale, launches the app, starts billing and drains the looper, so the
 * connection and price query have answered. Purchases are then started by item number. Each is
 * judged by the native calls logged and by the purchase JSON the activity keeps.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.PlayStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

public class GooglePlayBillingTest extends AppTestBase {

    /**
     * Listed in the order the code prices them: index i sells at "$(i+1).99", so 120dia is $1.99
     * and 500dia, at index 11, is $12.99.
     */
    private static final List<String> FIRST_SKUS = Arrays.asList("120dia", "200dia", "400dia", "1200dia", "2000dia",
            "4000dia", "mondia", "pack1.rew", "pack2", "pack3.rew", "monthticket", "500dia");

    @Before
    public void launchWithBilling() {
        for (int i = 0; i < FIRST_SKUS.size(); i++) {
            PlayStore.sell(FIRST_SKUS.get(i), FIRST_SKUS.get(i), "$" + (i + 1) + ".99");
        }
        PlayStore.sell("monthgold", "monthgold", "$20.99");
        launch();
        AppActivity.InitGooglInapp();
        idle();
    }

    @Test
    public void pricesFollowTheCodesProductList() {
        assertEquals("$1.99", AppActivity.getPriceList(0));
        assertEquals("$12.99", AppActivity.getPriceList(11));
        // Indexes 12 and 14 give "0" and 15 gives monthgold's price. Index 16 gives an empty
        // string instead of "0".
        assertEquals("0", AppActivity.getPriceList(12));
        assertEquals("0", AppActivity.getPriceList(14));
        assertEquals("$20.99", AppActivity.getPriceList(15));
        assertEquals("", AppActivity.getPriceList(16));
    }

    @Test
    public void paidPurchasesAreConsumedAndGiven() throws Exception {
        PlayStore.setPaying(true);
        // Item numbers start at 1: item 1 buys 120dia, whose price is at index 0.
        AppActivity.purchaseItem(1, "payload-1");
        idle();
        // A paid purchase is consumed. The game then gets code 1, followed by the list of consumed
        // SKUs.
        assertEquals(Arrays.asList("givediaFunction(1)", "promDiaFunction([120dia])"), nativeCalls());
        JSONObject purchase = new JSONObject(AppActivity.getIAP_Buy());
        assertEquals("120dia", purchase.getString("productId"));
        assertEquals("Purchase. Json: " + AppActivity.getIAP_Buy(), AppActivity.inappJNIFunction1());
        assertFalse(AppActivity.inappJNIFunction2().isEmpty());
        assertEquals("payload-1", AppActivity.getDevloperPayLoad());

        AppActivity.purchaseItem(9, "payload-2");
        idle();
        assertEquals("promDiaFunction([pack2])", last(nativeCalls()));
        // googleloginhandle with 3 also buys item 3, 400dia, and keeps it as the current purchase.
        AppActivity.googleloginhandle(3);
        idle();
        assertEquals("promDiaFunction([400dia])", last(nativeCalls()));
        assertEquals("400dia", new JSONObject(AppActivity.getIAP_Buy()).getString("productId"));
    }

    @Test
    public void failedPurchasesTellTheGameWhy() {
        // Without payment the store cancels, and the game gets code 97, then "nothing"; the kept
        // purchase becomes BUY_FAIL.
        AppActivity.purchaseItem(1, "unpaid");
        idle();
        assertEquals(Arrays.asList("givediaFunction(97)", "promDiaFunction(nothing)"), nativeCalls());
        assertEquals("BUY_FAIL", AppActivity.getIAP_Buy());

        PlayStore.grant("200dia");
        AppActivity.purchaseItem(2, "owned");
        idle();
        // Each failure logs two calls, so this result sits at index 2: code 98 for a product
        // already owned.
        assertEquals("givediaFunction(98)", nativeCalls().get(2));

        AppActivity.purchaseItem(16, "not sold");
        idle();
        // Item 16 gives code 99, after the two earlier failures' four calls.
        assertEquals("givediaFunction(99)", nativeCalls().get(4));

        PlayStore.setPaying(true);
        PlayStore.setConsumeFails(true);
        AppActivity.purchaseItem(3, "consume fails");
        idle();
        // When the store refuses to consume a paid purchase, the game gets 96 and "nothing", and
        // the kept purchase is BUY_FAIL.
        assertEquals(Arrays.asList("givediaFunction(96)", "promDiaFunction(nothing)"), nativeCalls().subList(6, 8));
        assertEquals("BUY_FAIL", AppActivity.getIAP_Buy());
    }

    @Test
    public void unfinishedPurchasesAreConsumedWithoutThePopup() {
        PlayStore.grant("400dia");
        // An owned purchase is consumed and reported with no purchase flow. Once it is consumed, a
        // second call finds nothing.
        AppActivity.promIAPWithGivingDiaAway();
        idle();
        assertEquals(Arrays.asList("promDiaFunction([400dia])"), nativeCalls());

        AppActivity.promIAPWithGivingDiaAway();
        idle();
        assertEquals("promDiaFunction(nothing)", last(nativeCalls()));

        controller.pause().resume();
        // After resume the promotion check reads YES until the looper runs, then NO, and the check
        // adds no native call.
        assertEquals("YES", AppActivity.getPromotionCheck());
        idle();
        assertEquals("NO", AppActivity.getPromotionCheck());
        assertEquals(3, nativeCalls().size());
    }

    @Test
    public void consumeRequestsReachStartConsume() {
        AppActivity.consumeIAPWithGivingDiaAway();
        idle();
        assertTrue(activity.consumeWithGivingDiaAway);
        AppActivity.consumeIAPWithoutGivingDiaAway();
        idle();
        assertFalse(activity.consumeWithGivingDiaAway);
        // Each request reaches startConsume, logging it once under iapTag, and sets
        // consumeWithGivingDiaAway to match.
        long reached = ShadowLog.getLogsForTag("iapTag").stream().filter(item -> item.msg.equals("startConsume")).count();
        assertEquals(2, reached);
    }

    private static String last(List<String> calls) {
        return calls.get(calls.size() - 1);
    }
}
