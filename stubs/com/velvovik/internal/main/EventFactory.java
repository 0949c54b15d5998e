// Stand-in for the CAS ad SDK's analytics events (the SDK, renamed com.velvovik.*, is not
// available): no event is created, so nothing is sent.
package com.velvovik.internal.main;

import com.velvovik.internal.content.AdImpression;
import com.velvovik.sdk.AdFormat;

public final class EventFactory {
    public static class Event {
        public Object data;

        public void setFormat(AdFormat format) {
        }

        public void setImpression(AdImpression impression, Object extra) {
        }
    }

    public static Event create(int type, Object reportInfo) {
        return null;
    }
}
