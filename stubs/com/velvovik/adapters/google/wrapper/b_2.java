// Stand-in for a class of the CAS ad SDK (renamed com.velvovik.*), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.velvovik.adapters.google.wrapper;

public class b_2 implements com.google.android.gms.ads.mediation.MediationAdCallback {
    public b_2(Object p0, d_2 p1) { }
}
