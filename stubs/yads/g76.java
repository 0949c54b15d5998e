// Stand-in for an internal class of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package yads;

public class g76 {
    public static Object a(g76 first, String second, u66 third) {
        return null;
    }
}
