/*
 * Maps NetworkStatus ordinals to switch labels: PRIVATE_DNS gets 1, others stay 0, and an absent
 * PRIVATE_DNS is tolerated.
 */
package app.sports.ui;

import app.stream.NetworkStatus;

public abstract class DnsModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] ordinals = new int[NetworkStatus.values().length];
        try {
            ordinals[NetworkStatus.PRIVATE_DNS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = ordinals;
    }
}
