// Stand-in for the CAS ad SDK's native ad loader (the SDK, renamed com.velvovik.*, is not
// available): it keeps its callback and request options and loads nothing.
package com.velvovik.sdk.nativead;

import android.content.Context;

public final class a_2 {
    public interface Callback {
        void onNativeAd(c_2 ad);
    }

    public static final class Options {
        /** AdChoices placement. */
        public int o;
        /** Start video muted. */
        public boolean p;
    }

    public static final class Request {
        public final Options c = new Options();
    }

    public final Request a = new Request();
    public final String casId;
    public final Callback callback;

    public a_2(Context context, String casId, Callback callback) {
        this.casId = casId;
        this.callback = callback;
    }
}
