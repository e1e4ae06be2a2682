/*
 * Base for the Robolectric tests of AppActivity. Before each test it empties the billing, ONE
 * store and ad test classes, so no sale, fill or purchase carries over between tests. After each
 * test it clears the static ONESTORE choice. launch builds the activity from a launcher intent,
 * runs it through setup and drains the main looper. Tests then read nativeCalls: the messages
 * logged under the tag GameNative, in the order they were logged.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.PlayStore;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.onestore.iap.api.OneStoreApp;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Launches AppActivity as Android's launcher does, and reads what the game's native side received. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void resetStores() {
        PlayStore.reset();
        OneStoreApp.reset();
        InneractiveAdSpotManager.reset();
        UnityAds.reset();
    }

    @After
    public void resetStoreChoice() {
        // ONESTORE is static, so a test that sets it would otherwise change how later tests'
        // activities start.
        AppActivity.ONESTORE = false;
    }

    protected AppActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        controller = Robolectric.buildActivity(AppActivity.class, intent).setup();
        activity = controller.get();
        // Drains the looper so callbacks posted during setup have run before a test checks
        // anything.
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The calls the game's native side received, in order. */
    protected static List<String> nativeCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameNative")) {
            calls.add(item.msg);
        }
        return calls;
    }
}
