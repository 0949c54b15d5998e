// Stand-in for the CAS ad SDK's full-screen native template base (the SDK, renamed com.velvovik.*,
// is not available): only the members NativeAppTemplate uses.
package com.velvovik.internal.content.nativead;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.velvovik.mediation.MediationUnit;
import com.velvovik.sdk.nativead.CASNativeView;

public abstract class NativeTemplateBase {
    public static class Renderer {
        public void render(CASNativeView view, Object ad, int flags) {
        }
    }

    public final Context context;
    public long delayMillis;
    public final Renderer renderer = new Renderer();
    public Object admob;

    public NativeTemplateBase(Activity activity, MediationUnit mediate, long mediateId, int format) {
        this.context = activity;
    }

    public abstract View createView();
}
