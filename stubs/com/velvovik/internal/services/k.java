// Stand-in for the ad SDK's internal log-level flags (the SDK itself is not available).
package com.velvovik.internal.services;

public final class k {
    public static int q;
    public static int r;
}
