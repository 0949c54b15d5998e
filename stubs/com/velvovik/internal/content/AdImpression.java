// Stand-in for the CAS ad SDK's impression record (the SDK, renamed com.velvovik.*, is not
// available): only the members the full-screen content calls.
package com.velvovik.internal.content;

import com.velvovik.mediation.core.MediationAd;

public class AdImpression {
    public static final class Agent {
        public Object eventSource;
    }

    public final Agent agent = new Agent();
    public int flags;

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public void registerShown(MediationAd ad, Object content) {
    }
}
