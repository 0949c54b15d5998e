// Stand-in for the CAS ad SDK's service locator (the SDK, renamed com.velvovik.*, is not
// available): only the members the full-screen content uses. The global cooldown is what is left
// of the screen-ad timeout.
package com.velvovik.internal.services;

import com.velvovik.adapters.exchange.rendering.loading.ActivityHolder;

public final class ServiceLocator {
    public static final class Tracker {
        public final Object holder = new ActivityHolder();
    }

    public static final class Timeout {
        public long allowedAtMillis;
    }

    public static final Tracker activityTracker = new Tracker();
    public static final Timeout screenAdTimeout = new Timeout();

    public static int globalCooldown() {
        return (int) Math.max(0L, screenAdTimeout.allowedAtMillis - System.currentTimeMillis());
    }
}
