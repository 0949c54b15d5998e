// Stand-in for an internal class of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package yads;

public class hh1 {
    public static Object a(hh1 p0, nh1 p1, fs2 p2, as2 p3, as2 p4, Object p5) { return null; }
}
