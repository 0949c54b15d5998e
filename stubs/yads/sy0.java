// Stand-in for an internal class of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package yads;

public class sy0 {
    public static Object a(Object first, java.util.List second) {
        return null;
    }
    public static Object a(int first, Object second, java.util.List third) {
        return null;
    }
    public static Object a(int first, vq0 second, String third, Object fourth, org.json.JSONArray fifth) {
        return null;
    }
}
