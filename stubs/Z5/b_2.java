// Stand-in for the ad SDK's internal logger (the SDK itself is not available): writes to logcat.
package Z5;

public final class b_2 {
    public static void o(Object settings, String message, int level) {
        android.util.Log.println(level, "AdSdk", message);
    }
}
