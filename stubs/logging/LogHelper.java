// Stand-in for a class of an ad SDK that is not available here (its package name is a renamed
// one): only the members the app's merged lambda classes use; they do nothing.
package logging;

public class LogHelper {
    public static boolean isLoggable(Object source, int level) { return false; }
    public static void log(Object source, String message, int level) { }
}
