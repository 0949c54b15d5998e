// Stand-in for the CAS ad SDK's main adapter (the SDK, renamed com.velvovik.*, is not available):
// only the members the screen contents read; it is never initialised here.
package com.velvovik.internal.main;

public class MainAdAdapter {
    public static class State {
        public Object config = new AdapterConfig();
    }

    public static class RemoteConfig {
        public Boolean getBool(String key) {
            return null;
        }
    }

    public boolean isInitialized;
    public final State state = new State();
    public final RemoteConfig config = new RemoteConfig();
}
