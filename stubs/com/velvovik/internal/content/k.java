// Stand-in for a class of the CAS ad SDK (renamed com.velvovik.*), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.velvovik.internal.content;

public class k {
    public k.Config c;
    public int j;
    public void h(errors.AdLoadError p0) { }
    public static class Config {
        public Object d_4;
    }
}
