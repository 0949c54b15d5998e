// Stand-in for the CAS ad SDK's native ad view (the SDK, renamed com.velvovik.*, is not available):
// a FrameLayout that holds the asset views registered on it and the ad set on it.
package com.velvovik.sdk.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import adsize.AdSizes;

public class CASNativeView extends FrameLayout {
    public View headlineView;
    public View bodyView;
    public View iconView;
    public View mediaView;
    public View adChoicesView;
    public View callToActionView;
    public View advertiserView;
    public View storeView;
    public View priceView;
    public View starRatingView;
    public View adLabelView;
    public c_2 nativeAd;
    public AdSizes adTemplateSize;

    public CASNativeView(Context context) {
        super(context);
    }

    public CASNativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNativeAd(c_2 ad) {
        nativeAd = ad;
    }

    public void setAdTemplateSize(AdSizes size) {
        adTemplateSize = size;
    }
}
