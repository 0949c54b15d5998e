// Stand-in for the CAS ad SDK's base of an ad format's content (the SDK, renamed com.velvovik.*, is
// not available): only the members its subclasses call. No ad source is wired, so loadAd loads
// nothing and loadedAd stays null.
package com.velvovik.internal.content;

import android.content.Context;
import android.util.Log;

import com.velvovik.internal.content.nativead.AdUnitBase;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.mediation.core.AdRequest;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.sdk.AdFormat;

import errors.AdError;
import logs.AdLogger;

public class MediationContent {
    public final AdUnitBase unit;
    public MediationAd loadedAd;
    public AdImpression impression;
    public boolean preloadMode;
    public int loadReason;

    public MediationContent(Object agent, AdUnitBase unit) {
        this.unit = unit;
    }

    public void loadAd(int loadOptions, Context context) {
        loadReason = loadOptions;
        AdLogger.log(this, "Load Ad: no ad source in the stand-in, nothing loads", Log.DEBUG);
    }

    public int getCooldown() {
        return 0;
    }

    public void setFormat(AdFormat format) {
        unit.adFormat = format;
    }

    public void resetAd(boolean keepListeners) {
        loadedAd = null;
        impression = null;
    }

    public void onAdLoaded(MediationAd ad) {
    }

    public void onAdShown(MediationAd ad) {
    }

    public void onAdClicked(MediationAd ad) {
    }

    public void onAdClosedByUser(MediationAd ad) {
    }

    public void onAdFailed(MediationAd ad, AdError error) {
    }

    public void onRequestSaved(AdRequest request, MediationAd ad) {
    }

    public void onLoadFailed(AdError error) {
    }

    public void onShowFailed(AdError error) {
    }

    public void onImpression(AdImpression impression) {
    }

    public void onRewardGranted(MediationAd ad) {
    }

    public void onAdapterReady(MainAdAdapter adapter) {
    }
}
