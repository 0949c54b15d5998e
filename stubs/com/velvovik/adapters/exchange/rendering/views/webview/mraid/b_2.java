// Stand-in for a class of the CAS ad SDK (renamed com.velvovik.*), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.velvovik.adapters.exchange.rendering.views.webview.mraid;

public class b_2 {
    public b_2.Container g;
    public android.view.ViewGroup.LayoutParams l;
    public void e(String p0, tasks.ExpandTask p1) { }
    public static class Container {
        public Object state;
        public String expandParam;
    }
    public android.app.Activity b;
    public android.view.View c;
    public b_2.Scripts d;
    public android.view.View d() { return null; }
    public android.view.View h;
    public b_2.Geometry i;
    public b_2.Requests j;
    public static class Scripts {
        public void b(String p0) { }
        public void c(String p0) { }
    }
    public static class Geometry {
        public android.graphics.Rect b;
        public android.graphics.Rect c;
        public android.graphics.Rect d;
        public android.graphics.Rect e;
        public android.graphics.Rect f;
        public android.graphics.Rect g;
        public android.graphics.Rect h;
        public android.graphics.Rect i;
        public android.graphics.Rect j;
        public void a(android.graphics.Rect p0, android.graphics.Rect p1) { }
    }
    public static class Requests {
        public Object d;
    }
}
