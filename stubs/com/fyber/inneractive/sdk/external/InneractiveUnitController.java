// Stand-in for the Fyber ad SDK (an ad service, not rebuilt).
package com.fyber.inneractive.sdk.external;

public interface InneractiveUnitController {

    class AdDisplayError extends Exception {
    }
}
