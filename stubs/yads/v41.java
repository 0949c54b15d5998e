// Stand-in for an internal class of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package yads;

public class v41 {
    public static Object a(v41 first, android.view.View second, double third) {
        return null;
    }
    public static Object a(v41 p0, android.view.View p1, vq0 p2, p41 p3, fs2 p4, ri2 p5) { return null; }
}
