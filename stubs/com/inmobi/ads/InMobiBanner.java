// Stand-in for a class of the InMobi SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.inmobi.ads;

public class InMobiBanner {
    public static void a(InMobiBanner p0, kotlin.jvm.functions.Function0<kotlin.Unit> p1) { }
}
