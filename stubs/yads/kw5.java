// Stand-in for an internal class of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package yads;

public class kw5 {
    public static Object a(android.widget.TextView first, int second) {
        return null;
    }
    public static Object a(android.widget.TextView p0, as2 p1, as2 p2, as2 p3, fs2 p4, org.json.JSONObject p5) { return null; }
}
