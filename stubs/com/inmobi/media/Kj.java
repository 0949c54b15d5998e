// Stand-in for a class of the InMobi SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.inmobi.media;

public class Kj {
    public static void a(bk p0, android.graphics.Bitmap p1) { }
}
