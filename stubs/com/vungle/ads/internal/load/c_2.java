// Stand-in for a class of the Vungle SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.vungle.ads.internal.load;

public class c_2 {
    public static void a(com.vungle.ads.internal.downloader.k p0, g_2 p1, c_2 p2, com.vungle.ads.internal.downloader.b_2 p3) { }
    public static void a(java.io.File p0, c_2 p1, com.vungle.ads.internal.downloader.k p2, g_2 p3) { }
}
