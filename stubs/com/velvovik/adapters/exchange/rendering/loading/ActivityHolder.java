// Stand-in for the CAS ad SDK's holder of the activity to show on (the SDK, renamed com.velvovik.*,
// is not available).
package com.velvovik.adapters.exchange.rendering.loading;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityHolder {
    public WeakReference<Activity> activityRef;
}
