// Stand-in for an R8-merged lambda class of the ad SDKs parked under an AppLovin name (the SDKs are
// not available): in the full-screen content it dispatches pending callbacks, of which the
// stand-in has none, so it does nothing.
package com.applovin.mediation.nativeAds;

public final class a_2 implements Runnable {
    public a_2(Object owner, int kind) {
    }

    public a_2(Object owner, String param) {
    }

    @Override
    public void run() {
    }
}
