// Stand-in for a class of an ad SDK that is not available here (its package name is a renamed
// one): only the members the app's merged lambda classes use; they do nothing.
package tasks;

public class ExpandTask implements Runnable {
    public ExpandTask(int p0, expand.ExpandController p1, callbacks.ExpandCallback p2) { }
    public void run() { }
}
