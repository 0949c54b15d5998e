// Stand-in for an internal class of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package yads;

public class c62 {
    public static Object a(c62 first, m62 second, long third) {
        return null;
    }

    public static Object a(m62 first, y52 second, fs2 third, c62 fourth, tt fifth, w41 sixth, n32 seventh, java.util.ArrayList<Object> eighth, boolean ninth) {
        return null;
    }
    public static Object a(c62 p0, m62 p1, fs2 p2, u52 p3, tt p4, Object p5) { return null; }
}
