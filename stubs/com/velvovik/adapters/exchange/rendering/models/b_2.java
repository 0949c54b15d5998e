// Stand-in for the ad SDK's manager builder (the SDK itself is not available): build() completes
// initialisation at once, without error, on the main thread, and loads no ads.
package com.velvovik.adapters.exchange.rendering.models;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class b_2 {
    public interface OnInitListener {
        void onInitialized(A4.d_2 config);
    }

    public final int adTypes;
    public OnInitListener c;
    public String d;

    public b_2(int adTypes) {
        this.adTypes = adTypes;
    }

    public void k(Activity activity) {
        OnInitListener listener = c;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitialized(new A4.d_2(null)));
        }
    }
}
