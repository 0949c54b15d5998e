// Stand-in for an internal class of the Yandex Mobile Ads SDK (the SDK itself is not available):
// only the members the app's merged lambda classes call; they do nothing.
package yads;

public class a91 {
    public static Object a(jj2 first, android.util.DisplayMetrics second, long third) {
        return null;
    }
}
