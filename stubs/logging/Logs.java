// Stand-in for a class of an ad SDK that is not available here (its package name is a renamed
// one): only the members the app's merged lambda classes use; they do nothing.
package logging;

public class Logs {
    public static void write(Object source, String message, int level) { }
}
