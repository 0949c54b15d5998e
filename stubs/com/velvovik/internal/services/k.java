// Stand-in for the ad SDK's internal log-level flags (the SDK itself is not available).
package com.velvovik.internal.services;

public final class k {
    public static int q;
    public static int r;
    public static final k e = new k();

    public static boolean l() {
        return false;
    }

    public android.content.Context s() {
        return null;
    }
}
