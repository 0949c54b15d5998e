// Stand-in for an internal class of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package yads;

public class g82 {
    public static Object a(g82 p0, zo1 p1, gw1 p2, android.util.DisplayMetrics p3, fs2 p4, java.util.List<Object> p5) { return null; }
    public static Object a(g82 p0, zo1 p1, dp1 p2, fs2 p3, vq0 p4, Object p5) { return null; }
}
