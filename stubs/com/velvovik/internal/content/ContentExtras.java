// Stand-in for the CAS ad SDK's per-ad extras (the SDK, renamed com.velvovik.*, is not available):
// only the members the rewarded content reads.
package com.velvovik.internal.content;

public class ContentExtras {
    public static class Settings {
        public int getInt(int defaultValue, String key) {
            return defaultValue;
        }
    }

    public static class Source {
        public Settings getSettings() {
            return null;
        }
    }

    public Source source;
}
