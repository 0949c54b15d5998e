/*
 * Ad unit for full-screen formats: it receives load, screen and content callbacks, starts with the
 * audio flag at 0, and hands each loaded ScreenAd to the inherited handleLoadedAd.
 */
package com.velvovik.internal.content.screen

import com.velvovik.internal.content.nativead.AdUnitBase
import com.velvovik.mediation.core.ContentCallback
import com.velvovik.mediation.core.LoadCallback
import com.velvovik.mediation.core.ScreenAd
import com.velvovik.mediation.core.ScreenCallback
import com.velvovik.sdk.AdFormat

internal class ScreenAdUnit(format: AdFormat, casId: String) :
    AdUnitBase(format, casId), LoadCallback, ScreenCallback, ContentCallback {

    init {
        isAudioOn = 0
    }

    override fun onLoadSuccess(ad: ScreenAd) {
        handleLoadedAd(ad, null)
    }
}
