// Stand-in for the CAS ad SDK's banner view (the SDK is not available): an empty view that never
// loads an ad.
package com.cleversolutions.ads.android;

import android.content.Context;
import android.widget.FrameLayout;
import com.cleversolutions.ads.AdSize;

public class CASBannerView extends FrameLayout {
    private AdSize size;
    private boolean autoloadEnabled;

    public CASBannerView(Context context) {
        super(context);
    }

    public void setSize(AdSize size) {
        this.size = size;
    }

    public void setAutoloadEnabled(boolean enabled) {
        this.autoloadEnabled = enabled;
    }

    public void destroy() {
        removeAllViews();
    }
}
