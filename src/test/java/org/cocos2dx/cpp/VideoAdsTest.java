/*
 * Checks rewarded and interstitial ads. Tests fill ad spots before launch and show ads through
 * AppActivity's static calls. They then read the spots requested from the FyberAdsExample log and
 * the results from the GameNative log.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VideoAdsTest extends AppTestBase {

    @Test
    public void fyberRewardedVideoPaysAndTheNextSpotIsRequested() {
        // Fills are given in the order the code requests spots: 673404, then 686700 to 686703,
        // then 673404 again.
        for (String spot : Arrays.asList("673404", "686700", "686701", "686702", "686703", "673404")) {
            InneractiveAdSpotManager.giveAd(spot);
        }
        launch();
        assertTrue(AppActivity.isVideoAvailable());
        AppActivity.showVideoAds();
        idle();
        assertEquals(Collections.singletonList("onVideoDone()"), nativeCalls());

        for (int i = 0; i < 5; i++) {
            AppActivity.showVideoAds();
            idle();
        }
        // Seven requests: one at launch and one after each of the six shows, cycling back through
        // the list.
        assertEquals(Arrays.asList("673404", "686700", "686701", "686702", "686703", "673404", "686700"), requestedSpots("reward"));
        assertEquals(6, nativeCalls().size());
        // The seventh request, for 686700, had no fill left, so the spot is not ready.
        assertFalse(activity.mSpot.isReady());
    }

    @Test
    public void withoutFyberUnityAdsDecides() {
        launch();
        assertTrue(AppActivity.isVideoAvailable());
        UnityAds.giveAd("rewardedVideo", false);
        AppActivity.showVideoAds();
        idle();
        UnityAds.giveAd("rewardedVideo", true);
        AppActivity.showVideoAds();
        idle();
        AppActivity.showVideoAds();
        idle();
        // With no spot filled, Unity Ads answers. A show after giveAd(..., false) ends in
        // onVideoDone() and one after giveAd(..., true) ends in onVideoFail(). One with no ad
        // given also ends in onVideoFail().
        assertEquals(Arrays.asList("onVideoDone()", "onVideoFail()", "onVideoFail()"), nativeCalls());
    }

    @Test
    public void interstitialShowsWhenFilledAndTheNextSpotIsRequested() {
        InneractiveAdSpotManager.giveAd("673403");
        launch();
        AppActivity.showAdmob();
        idle();
        AppActivity.showAdmob();
        idle();
        // Only 673403 was filled, so one ad is dismissed and the next request is for 686704; no
        // native call is logged.
        assertEquals(Arrays.asList("673403", "686704"), requestedSpots("Interstitial"));
        assertEquals(1, ShadowLog.getLogsForTag("FyberAdsExample").stream().filter(item -> item.msg.equals("showVideoAds onAdDismissed")).count());
        assertTrue(nativeCalls().isEmpty());
    }

    private static List<String> requestedSpots(String kind) {
        List<String> spots = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FyberAdsExample")) {
            // Messages read "<kind> strId : <spot>", and the spot is everything after ": ".
            if (item.msg.startsWith(kind + " strId : ")) {
                spots.add(item.msg.substring(item.msg.indexOf(": ") + 2));
            }
        }
        return spots;
    }
}
