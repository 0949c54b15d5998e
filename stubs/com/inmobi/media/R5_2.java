// Stand-in for a class of the InMobi SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.inmobi.media;

public class R5_2 {
    public static void a(Integer p0, android.content.Context p1) { }
}
