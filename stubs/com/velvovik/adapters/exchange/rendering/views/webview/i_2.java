// Stand-in for a class of the CAS ad SDK (renamed com.velvovik.*), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.velvovik.adapters.exchange.rendering.views.webview;

public class i_2 extends android.view.View {
    public i_2(android.content.Context p0) { super(p0); }
}
