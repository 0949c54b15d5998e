// Stand-in for a class of the Vungle SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.vungle.ads.internal;

public class w2_2 {
    public static void a(w2_2 p0, android.content.Context p1, String p2, listeners.TaskListener p3) { }
}
