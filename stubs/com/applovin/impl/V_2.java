// Stand-in for a class of the AppLovin SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.applovin.impl;

public class V_2 {
    public static void u(Exception p0, StringBuilder p1, String p2) { }
}
