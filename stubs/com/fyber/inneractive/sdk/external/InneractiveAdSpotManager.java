// Stand-in for the Fyber ad SDK (an ad service, not rebuilt).
// It fills a spot only with an ad that a test's own call gave for that spot id; none by default, as offline.
package com.fyber.inneractive.sdk.external;

import java.util.ArrayList;
import java.util.List;

public class InneractiveAdSpotManager {

    private static final InneractiveAdSpotManager INSTANCE = new InneractiveAdSpotManager();
    private static final List<String> ads = new ArrayList<>();

    public static InneractiveAdSpotManager get() {
        return INSTANCE;
    }

    public InneractiveAdSpot createSpot() {
        return new InneractiveAdSpot();
    }

    /** Gives one ad for the spot id, to fill the next request for it. */
    public static void giveAd(String spotId) {
        ads.add(spotId);
    }

    public static void reset() {
        ads.clear();
    }

    static boolean takeAd(String spotId) {
        return ads.remove(spotId);
    }
}
