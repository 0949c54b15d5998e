// Stand-in for the CAS ad SDK's logger (the SDK, renamed com.velvovik.*, is not available): writes
// to logcat under the SDK's tag, the level being a Log priority.
package logs;

import android.util.Log;

public final class AdLogger {
    public static void log(Object source, String message, int level) {
        Log.println(level, "CAS.AI", source.getClass().getSimpleName() + ": " + message);
    }

    public static boolean isLoggable(Object source, int level) {
        return true;
    }
}
