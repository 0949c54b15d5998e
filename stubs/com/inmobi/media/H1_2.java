// Stand-in for a class of the InMobi SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.inmobi.media;

public class H1_2 {
    public static void a(android.content.Context p0, H1_2 p1) { }
}
