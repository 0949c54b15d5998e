// Stand-in for a class of the CAS ad SDK (renamed com.velvovik.*), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.velvovik.mediation.core;

public interface MediationBannerAd {
    android.view.View createView(n_2 request, Object listener);
}
