// Stand-in for a class of the InMobi SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package com.inmobi.media;

public class Ha {
    public static Object a(Ha first, Vf second, xi third) {
        return null;
    }
    public static void a(Ha p0, String p1, String p2, String p3) { }
}
