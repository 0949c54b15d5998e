// Stand-in for an internal class of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package com.monetization.ads.mediation.appopenad;

public class c_2 {
    public static Object a(yads.dh first, yads.m24 second, yads.q74 third) {
        return null;
    }
}
