// Stand-in for an internal class of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package yads;

public class tq {
    public static Object a(android.view.ViewGroup first, boolean second) {
        return null;
    }
    public static Object b(w41 first, tt second, android.view.View third) {
        return null;
    }
}
