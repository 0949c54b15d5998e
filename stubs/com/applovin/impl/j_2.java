// Stand-in for a class of the AppLovin SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.applovin.impl;

public class j_2 {
    public static void a(j_2 p0, j_2.b_2 p1, String p2, String p3) { }
    public static class b_2 {
    }
}
