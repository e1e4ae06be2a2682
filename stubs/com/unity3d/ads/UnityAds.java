// Stand-in for the Unity Ads SDK (an ad service, not rebuilt).
// Initialising always succeeds. A placement loads only an ad that a test's own call gave for it
// (none by default, as offline); showing a loaded ad plays it to the end, or to a skip when the
// ad given says the player skips.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class UnityAds {

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }

    /** Ads given for each placement: whether the player skips it. */
    private static final Map<String, Boolean> given = new HashMap<>();
    private static final Map<String, Boolean> loaded = new HashMap<>();

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        post(listener::onInitializationComplete);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        Boolean skips = given.remove(placementId);
        if (skips == null) {
            post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for " + placementId));
            return;
        }
        loaded.put(placementId, skips);
        post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        Boolean skips = loaded.remove(placementId);
        if (skips == null) {
            post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, placementId + " is not loaded"));
            return;
        }
        post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, skips ? UnityAdsShowCompletionState.SKIPPED : UnityAdsShowCompletionState.COMPLETED);
        });
    }

    /** Gives one ad for the placement, to fill its next load. */
    public static void giveAd(String placementId, boolean playerSkips) {
        given.put(placementId, playerSkips);
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static void reset() {
        given.clear();
        loaded.clear();
    }
}
