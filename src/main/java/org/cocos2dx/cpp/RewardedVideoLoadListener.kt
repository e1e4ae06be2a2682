/*
 * Reacts to a Unity Ads load result by showing the ad at once and turning every outcome into a
 * call on AppActivity: onVideoDone for a completed view, onVideoFail for a load failure, a show
 * failure or an unfinished view.
 */
package org.cocos2dx.cpp

import android.util.Log

import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions

internal open class RewardedVideoLoadListener: IUnityAdsLoadListener {
    override fun onUnityAdsAdLoaded(placementId: String?) {
        // Shows the fixed "rewardedVideo" placement on the static AppActivity.mActivity, whichever
        // placementId was loaded.
        UnityAds.show(AppActivity.mActivity, "rewardedVideo", UnityAdsShowOptions(), object : IUnityAdsShowListener {
            override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
                Log.e("UnityAdsExample", "Unity Ads failed to show ad for $placementId with error: [$error] $message")
                AppActivity.onVideoFail()
            }
            override fun onUnityAdsShowStart(placementId: String?) {
                Log.v("UnityAdsExample", "onUnityAdsShowStart: $placementId")
            }
            override fun onUnityAdsShowClick(placementId: String?) {
                Log.v("UnityAdsExample", "onUnityAdsShowClick: $placementId")
            }
            override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState) {
                Log.v("UnityAdsExample", "onUnityAdsShowComplete: $placementId")
                // Any state other than COMPLETED, such as SKIPPED, goes to onVideoFail.
                if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
                    AppActivity.onVideoDone()
                } else {
                    AppActivity.onVideoFail()
                }
            }
        })
    }

    /**
     * A load failure ends in the same onVideoFail call as a show failure, so AppActivity gets one
     * failure signal either way.
     */
    override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
        Log.e("UnityAdsExample", "Unity Ads failed to load ad for $placementId with error: [$error] $message")
        AppActivity.onVideoFail()
    }
}
