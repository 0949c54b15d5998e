// Stand-in for a class of the CAS ad SDK (renamed com.velvovik.*), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.velvovik.internal.content.banner;

public class b_2 extends com.velvovik.mediation.core.n_2 {
    public b_2.Size r;
    public static class Size {
        public int a;
        public int b;
    }
}
