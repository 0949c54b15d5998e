// Stand-in for a class of an ad SDK that is not available here (its package name is a renamed
// one): only the members the app's merged lambda classes use; they do nothing.
package tasks;

public class ExpandTask implements Runnable {
    public ExpandTask(int kind, expand.ExpandController controller, callbacks.ExpandCallback callback) { }
    public void run() { }
}
