// Stand-in for the CAS ad SDK's ad format (the SDK, renamed com.velvovik.*, is not available): the
// formats the full-screen contents use, with CAS's type values.
package com.velvovik.sdk;

public enum AdFormat {
    INTERSTITIAL(1),
    REWARDED(2),
    // the stand-in does not know CAS's value for native ads
    NATIVE(-1);

    public final int value;

    AdFormat(int value) {
        this.value = value;
    }
}
