package app.sports.ui;

import app.sports.LiveStatus;

/**
 * Same table as StreamStateMapping: LIVE 1, UPCOMING 2, FINISHED 3, every other constant 0.
 */
public abstract class StatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[LiveStatus.values().length];
        // Catching a missing constant keeps the rest of the table loading.
        try {
            iArr[LiveStatus.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LiveStatus.UPCOMING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[LiveStatus.FINISHED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
