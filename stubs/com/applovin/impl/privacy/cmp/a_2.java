// Stand-in for a class of the AppLovin SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.applovin.impl.privacy.cmp;

public class a_2 {
    public static void f(com.applovin.impl.m0_2 p0, a_2.a_3 p1, a_2 p2, com.google.android.ump.FormError p3) { }
    public static class a_3 {
    }
}
