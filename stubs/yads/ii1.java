// Stand-in for an internal class of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package yads;

public class ii1 {
    public static Object a(ii1 first, yi1 second, vi1 third) {
        return null;
    }
    public static Object a(ii1 p0, yi1 p1, tt p2, zh1 p3, ao2 p4, android.net.Uri p5) { return null; }
    public static Object a(yi1 p0, ii1 p1, tt p2, zh1 p3, fs2 p4, hd3 p5) { return null; }
}
