// Stand-in for an R8-merged Handler class of the CAS ad SDK (the SDK, renamed com.velvovik.*, is
// not available) that R8 placed in this package; it is not a LocalBroadcastManager class. Only the
// field the app's merged Runnable class reads.
package androidx.localbroadcastmanager.content;

public class a_2 {
    public Object b;
}
