// Stand-in for a class of the ironSource / LevelPlay SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.ironsource.adapters.ironsource.nativeAd;

public class IronSourceNativeAdAdapter {
    public static void a(IronSourceNativeAdAdapter p0, org.json.JSONObject p1, com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener p2, String p3) { }
}
