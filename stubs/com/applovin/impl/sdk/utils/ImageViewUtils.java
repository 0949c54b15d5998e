// Stand-in for a class of the AppLovin SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void b(String p0, com.applovin.impl.sdk.l_2 p1, android.widget.ImageView p2, android.net.Uri p3) { }
}
