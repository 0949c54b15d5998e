// Stand-in for a class of the ironSource / LevelPlay SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
