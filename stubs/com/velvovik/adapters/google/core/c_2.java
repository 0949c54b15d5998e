// Stand-in for a class of the CAS ad SDK (renamed com.velvovik.*), which is not available here: only the members
// the app's merged lambda classes use; they do nothing.
package com.velvovik.adapters.google.core;

public class c_2 {
    public c_2.Config c;
    public static class Config {
        public boolean isAdView() { return false; }
    }
}
