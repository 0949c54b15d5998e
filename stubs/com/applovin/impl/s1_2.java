// Stand-in for a class of the AppLovin SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.applovin.impl;

public class s1_2 {
    public static void e(s1_2 p0, String p1, String p2, Throwable p3) { }
}
