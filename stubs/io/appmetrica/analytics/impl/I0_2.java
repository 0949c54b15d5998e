// Stand-in for a class of the AppMetrica SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package io.appmetrica.analytics.impl;

public class I0_2 {
    public static void a(I0_2 p0, String p1, String p2, String p3) { }
}
