/*
 * Checks Google sign-in, the FCM token and push topics. Sign-in starts when purchaseItem or
 * googleloginhandle gets 88, and sign-out starts on 99. chooseAccount answers the sign-in screen
 * at request code 200 and drains the looper. The signed-in user's uid and email are then read
 * through the static getters.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashSet;

public class SignInAndPushTest extends AppTestBase {

    @Before
    public void launchApp() {
        launch();
    }

    @Test
    public void fcmTokenIsTheInstallsToken() {
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        // getFcmTokenJNIFunction returns the same token as the Firebase instance ID.
        assertEquals(token, AppActivity.getFcmTokenJNIFunction());
    }

    @Test
    public void pushTopicsAreSubscribedAndUnsubscribed() {
        AppActivity.allPushon1();
        AppActivity.allPushon2();
        AppActivity.allPushon3();
        AppActivity.allPushon4();
        AppActivity.allPushon5();
        AppActivity.allPushon6();
        // Together the six on calls subscribe these six topics, and the six off calls remove them
        // all. Comparing sets does not fix which call adds which topic.
        assertEquals(new HashSet<>(Arrays.asList("allpush1", "allpush2", "allpush3", "allpush4", "allpushgm", "allpushrank")),
                FirebaseMessaging.getInstance().getTopics());
        AppActivity.allPushoff1();
        AppActivity.allPushoff2();
        AppActivity.allPushoff3();
        AppActivity.allPushoff4();
        AppActivity.allPushoff5();
        AppActivity.allPushoff6();
        assertTrue(FirebaseMessaging.getInstance().getTopics().isEmpty());
    }

    @Test
    public void signInThroughTheChooserGivesTheAccountsUser() {
        // purchaseItem with 88 starts sign-in at once, so the chooser can be answered with no
        // idle.
        AppActivity.purchaseItem(88, "");
        chooseAccount("110248495921238986420", "player.one@example.com");
        String firstUid = AppActivity.googleloginJNIFunction1();
        // The uid is 28 characters long, so it is not the 21-digit account ID itself.
        assertEquals(28, firstUid.length());
        assertEquals("player.one@example.com", AppActivity.googleloginJNIFunction2());
        // One successful sign-in logs googleloginJNIFunction() once.
        assertEquals(Arrays.asList("googleloginJNIFunction()"), nativeCalls());

        AppActivity.googleloginhandle(88);
        // googleloginhandle posts its work, so the looper must run before the chooser opens.
        idle();
        chooseAccount("104930576293384729113", "player.two@example.com");
        assertNotEquals(firstUid, AppActivity.googleloginJNIFunction1());
        assertEquals("player.two@example.com", AppActivity.googleloginJNIFunction2());

        AppActivity.purchaseItem(88, "");
        chooseAccount("110248495921238986420", "player.one@example.com");
        // The same account gives the same uid again, and a different account gives a different
        // uid.
        assertEquals(firstUid, AppActivity.googleloginJNIFunction1());
    }

    @Test
    public void cancelledChooserSignsNobodyIn() {
        AppActivity.googleloginhandle(88);
        idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(nativeCalls().isEmpty());
        // Cancelling logs no native call, and the first gpgs log line ends in code=12501.
        assertTrue(ShadowLog.getLogsForTag("gpgs").get(0).msg.endsWith("code=12501"));
    }

    @Test
    public void signOut() {
        AppActivity.purchaseItem(88, "");
        chooseAccount("110248495921238986420", "player.one@example.com");
        assertNotNull(GoogleSignIn.getLastSignedInAccount(activity));
        AppActivity.purchaseItem(99, "");
        // purchaseItem with 99 signs out at once; googleloginhandle with 99 needs the looper to
        // run first.
        assertNull(GoogleSignIn.getLastSignedInAccount(activity));

        AppActivity.googleloginhandle(88);
        idle();
        chooseAccount("110248495921238986420", "player.one@example.com");
        AppActivity.googleloginhandle(99);
        idle();
        assertNull(GoogleSignIn.getLastSignedInAccount(activity));
    }

    /** Plays the account chooser: it answers the sign-in request with the chosen account. */
    private void chooseAccount(String accountId, String email) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, request.requestCode);
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.intent.getAction());
        Intent chosen = new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, accountId).putExtra(GoogleSignIn.EXTRA_EMAIL, email);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, chosen);
        idle();
        // Every chosen account must lead to at least one native call.
        assertFalse(nativeCalls().isEmpty());
    }
}
