// Stand-in for the CAS ad SDK's banner size (the SDK is not available): the size AdBannerHost asks for.
package com.cleversolutions.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
