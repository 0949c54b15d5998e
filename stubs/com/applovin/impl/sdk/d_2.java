// Stand-in for a class of the AppLovin SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.applovin.impl.sdk;

public class d_2 {
    public static void b(d_2 p0, java.io.File p1, d_2.c_2 p2, d_2.a_2 p3) { }
    public static class c_2 {
    }
    public static class a_2 {
    }
}
