// Stand-in for a class of the CAS ad SDK (renamed com.velvovik.*), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.velvovik.adapters.exchange.rendering.views.webview.mraid;

public class h_2 {
    public int e;
    public java.util.List<Object> a;
    public android.view.View b;
    public Runnable f;
}
