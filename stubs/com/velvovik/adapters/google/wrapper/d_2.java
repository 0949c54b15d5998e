// Stand-in for a class of the CAS ad SDK (renamed com.velvovik.*), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.velvovik.adapters.google.wrapper;

public class d_2 implements com.google.android.gms.ads.mediation.MediationAdCallback {
    public com.velvovik.mediation.core.a_2 c;
    public android.view.View f;
    public com.google.android.gms.ads.mediation.MediationAdCallback e;
    public com.velvovik.sdk.AdFormat b;
}
