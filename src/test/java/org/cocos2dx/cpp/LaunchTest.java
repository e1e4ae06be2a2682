/*
 * Checks what launching AppActivity sets up: its static self reference, device ID, ad spots,
 * window flags and FCM token. It also covers a second instance, the back key, and the device,
 * clipboard, full-screen and save-string helpers. Each test launches, then reads static getters,
 * the window, the system clipboard or the GameNative log.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

public class LaunchTest extends AppTestBase {

    @Test
    public void launchRunsOnCreateAndLoadsTheGameLibrary() {
        // Set before launch; getDeviceID then returns exactly this value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        launch();

        assertSame(activity, AppActivity.mActivity);
        assertEquals("a1b2c3d4e5f60718", AppActivity.getDeviceID());
        assertNotNull(activity.mSpot);
        assertNotNull(activity.mSpotInterstitial);
        assertTrue(activity.bUnityAdsOn);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertFalse(AppActivity.getFcmTokenJNIFunction().isEmpty());
        // the native library is loaded: a native call reaches the game's side
        controller.pause().stop();
        assertEquals("setAutoPause()", nativeCalls().get(nativeCalls().size() - 1));
    }

    @Test
    public void secondInstanceThatIsNotTaskRootFinishesAndLeavesTheAdsRunning() {
        // Two rewarded spots are filled, so each of the two shows below pays once.
        InneractiveAdSpotManager.giveAd("673404");
        InneractiveAdSpotManager.giveAd("686700");
        launch();
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class);
        // A second instance that is not the task root finishes in onCreate before reading a device
        // ID, so its deviceID stays empty.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();

        assertTrue(second.get().isFinishing());
        assertEquals("", second.get().deviceID);
        // Destroying the second instance leaves the first instance's ads working: both shows still
        // end in onVideoDone().
        second.destroy();
        AppActivity.showVideoAds();
        idle();
        AppActivity.showVideoAds();
        idle();
        assertEquals(Arrays.asList("onVideoDone()", "onVideoDone()"), nativeCalls());
    }

    @Test
    public void backKeyGivesFocusBackToTheGlView() {
        launch();
        View other = new View(activity);
        other.setFocusableInTouchMode(true);
        ((ViewGroup) Cocos2dxGLSurfaceView.getInstance().getParent()).addView(other);
        other.requestFocus();
        assertFalse(Cocos2dxGLSurfaceView.getInstance().isFocused());

        // onKeyDown returns false for back, leaving the key unconsumed, yet it moves focus back to
        // the GL view.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(Cocos2dxGLSurfaceView.getInstance().isFocused());
    }

    @Test
    public void deviceFacts() {
        launch();
        // The version text joins "/", the model, "/OS.Ver:" and the release: model M1 on release
        // 11 gives "/M1/OS.Ver:11".
        assertEquals("/" + Build.MODEL + "/OS.Ver:" + Build.VERSION.RELEASE, AppActivity.getVersionInfo());
        // Each call makes a new token, so these two calls differ.
        assertNotEquals(AppActivity.getUUIDTokenJNIFunction(), AppActivity.getUUIDTokenJNIFunction());
    }

    @Test
    public void clipboardAndFullScreen() {
        launch();
        AppActivity.setClipboardText("friend code 1234");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("friend code 1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        AppActivity.setNavigationHide();
        // Exactly these two flags and no others, because the whole visibility value is compared.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN,
                activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void saveStringsRoundTripAndBadStringGivesEmpty() {
        launch();
        // The non-ASCII name checks that multi-byte UTF-8 text survives encoding and decoding.
        String save = "{\"gold\":1200,\"name\":\"용사\"}";
        String encoded = activity.Encode_data(save);
        assertNotEquals(save, encoded);
        assertEquals(save, activity.Decode_data(encoded));
        assertEquals("x", activity.Decode_data(activity.Encode_data("x")));
        // Text that is not a valid save string decodes to an empty string rather than throwing.
        assertEquals("", activity.Decode_data("not a save string"));
    }

    @Test
    public void firstCommitsHooksRunAsWritten() {
        launch();
        // These hooks run without error: initIGAW logs a line starting with "UUID " and
        // admobCreate returns true. None of them logs a native call.
        activity.initIGAW("value");
        assertTrue(ShadowLog.getLogsForTag(AppActivity.TAG).stream().anyMatch(item -> item.msg.startsWith("UUID ")));
        assertTrue(AppActivity.admobCreate());
        AppActivity.isAdmobReady();
        AppActivity.showAppActivityAdmob();
        activity.logSentFriendRequestEvent();
        assertTrue(nativeCalls().isEmpty());
    }
}
