// Stand-in for a class of the CAS ad SDK (renamed com.velvovik.*), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.velvovik.internal.content.screen;

public class c_2 {
    public void K(com.velvovik.mediation.core.a_2 p0) { }
}
