// Stand-in for the CAS ad SDK's resource ids (the SDK, renamed com.velvovik.*, is not available):
// its drawables are not packaged, so the id is 0 (no image).
package com.velvovik.sdk.android;

public final class R {
    public static final class drawable {
        public static int cas_ip_ic_arrow_right = 0;
    }
}
