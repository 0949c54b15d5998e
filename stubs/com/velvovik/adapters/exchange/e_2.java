// Stand-in for a class of the CAS ad SDK (renamed com.velvovik.*), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.velvovik.adapters.exchange;

public class e_2 {
    public static void b(int p0, String p1, String p2) { }
}
