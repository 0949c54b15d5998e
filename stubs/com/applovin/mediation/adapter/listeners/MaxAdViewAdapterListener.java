// Stand-in for a class of the AppLovin SDK, which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.applovin.mediation.adapter.listeners;

public interface MaxAdViewAdapterListener {
    void onAdViewAdLoaded(android.view.View adView, android.os.Bundle extraInfo);
    void onAdViewAdLoadFailed(com.applovin.mediation.adapter.MaxAdapterError error);
}
