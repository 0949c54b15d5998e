// Stand-in for an internal class of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package yads;

public class e41 {
    public static Object a(e41 p0, android.view.View p1, tt p2, android.graphics.drawable.Drawable p3, java.util.List<Object> p4, Object p5) { return null; }
}
