package app.sports.ui;

import app.stream.NetworkStatus;

/**
 * Only PRIVATE_DNS maps to 1. Every other NetworkStatus reads 0.
 */
public abstract class DnsModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[NetworkStatus.values().length];
        try {
            iArr[NetworkStatus.PRIVATE_DNS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
