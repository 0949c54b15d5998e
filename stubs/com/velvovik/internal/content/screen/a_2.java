// Stand-in for the ad SDK's full-screen ad content (the SDK itself is not available): it never
// loads an ad, so isLoaded (L) stays false and show (N) does nothing.
package com.velvovik.internal.content.screen;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    public boolean autoload;
    public int y;

    public void D(boolean autoload) {
        this.autoload = autoload;
    }

    public void u(int attempt, Context context) {
    }

    public boolean L() {
        return false;
    }

    public void N(Activity activity, boolean fromBackground) {
    }
}
