// Stand-in for a class of the AppLovin SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.applovin.impl;

public class g1_2 {
    public static void c(g1_2 p0, com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl p1, android.app.Activity p2, android.net.Uri p3) { }
    public static void d(g1_2 p0, com.applovin.impl.adview.a_2 p1, android.app.Activity p2, android.net.Uri p3) { }
}
