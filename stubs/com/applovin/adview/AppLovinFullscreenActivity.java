// Stand-in for a class of the AppLovin SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void e(AppLovinFullscreenActivity p0, Long p1) { }
    public static void f(AppLovinFullscreenActivity p0, com.applovin.impl.r2_2 p1) { }
}
