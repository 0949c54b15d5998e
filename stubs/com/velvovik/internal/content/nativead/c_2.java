// Stand-in for a class of the CAS ad SDK (renamed com.velvovik.*), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.velvovik.internal.content.nativead;

public class c_2 extends com.velvovik.mediation.core.n_2 {
    public com.velvovik.sdk.AdFormat h;
    public String n = "";
    public void c(Object p0) { }
    public void a0(com.velvovik.internal.integration.g_2 p0, Object p1) { }
}
