// Stand-in for an internal class of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package yads;

public class w66 {
    public static Object a(w66 first, e76 second, String third) {
        return null;
    }
}
