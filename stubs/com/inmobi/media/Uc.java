// Stand-in for a class of the InMobi SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package com.inmobi.media;

public class Uc {
    public static Object a(Uc first, com.inmobi.ads.AdMetaInfo second, com.inmobi.ads.InMobiNative third) {
        return null;
    }
    public static Object a(Uc first, Fk second, com.inmobi.ads.InMobiNative third) {
        return null;
    }
    public static Object a(Uc first, com.inmobi.ads.InMobiAdRequestStatus second, com.inmobi.ads.InMobiNative third) {
        return null;
    }
}
