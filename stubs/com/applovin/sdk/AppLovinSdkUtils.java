// Stand-in for a class of the AppLovin SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.applovin.sdk;

public class AppLovinSdkUtils {
    public static int pxToDp(android.content.Context context, int px) { return 0; }
}
