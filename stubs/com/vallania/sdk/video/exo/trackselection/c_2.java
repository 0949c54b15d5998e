// Stand-in for a class of the Vallania ad SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.vallania.sdk.video.exo.trackselection;

public class c_2 {
    public static int a(com.vallania.sdk.video.exo.n0_2 p0, com.vallania.sdk.video.exo.n0_2 p1) { return 0; }
}
