// Stand-in for a class of the ironSource / LevelPlay SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.ironsource;

public class Ba {
    public static void c(Ba p0, J2_2 p1, d3_2 p2, long p3) { }
}
