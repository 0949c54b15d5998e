// Stand-in for the CAS ad SDK's ad unit base (the SDK, renamed com.velvovik.*, is not available):
// only the members the screen unit and contents call.
package com.velvovik.internal.content.nativead;

import com.velvovik.mediation.core.AdRequest;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.sdk.AdFormat;

import errors.AdError;

public class AdUnitBase implements AdRequest {
    public AdFormat adFormat;
    public final String casId;
    public Object reportInfo;
    public int isAudioOn;

    public AdUnitBase(AdFormat format, String casId) {
        this.adFormat = format;
        this.casId = casId;
    }

    public void handleLoadedAd(MediationAd ad, Object extra) {
    }

    public void reportFailure(Object content, AdError error) {
    }
}
