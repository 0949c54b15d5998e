// Stand-in for a class of the ironSource / LevelPlay SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.ironsource.adapters.inmobi;

public class InMobiAdapter {
    public static void e(android.content.Context p0, String p1, InMobiAdapter p2, InMobiInitListener p3) { }
}
