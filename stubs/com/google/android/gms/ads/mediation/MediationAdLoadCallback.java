// Stand-in for a class of the Google Mobile Ads SDK (play-services-ads), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback<T, V> {
    V onSuccess(T ad);
    void onFailure(Object error);
}
