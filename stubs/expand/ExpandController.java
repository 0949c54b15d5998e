// Stand-in for a class of an ad SDK that is not available here (its package name is a renamed
// one): only the members the app's merged lambda classes use; they do nothing.
package expand;

public class ExpandController {
    public Object mraidController;
    public Object webView;
    public void expand(android.content.Context context, callbacks.ExpandCallback callback) { }
}
