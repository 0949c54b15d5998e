// Stand-in for an R8-merged lambda class of the ad SDKs parked under an AppLovin name (the SDKs are
// not available): in the native template it enables the header arrow later; here it does nothing.
package com.applovin.impl;

public final class G0_2 implements Runnable {
    public G0_2(int kind, Object owner, Object first, Object second) {
    }

    @Override
    public void run() {
    }
}
