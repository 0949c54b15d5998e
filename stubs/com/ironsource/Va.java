// Stand-in for a class of the ironSource / LevelPlay SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.ironsource;

public class Va {
    public static void f(Sc p0, com.unity3d.mediation.rewarded.LevelPlayReward p1, String p2, V0_2.a_2 p3) { }
}
