/*
 * Builds a LiveStatus label table with the same contents as StatusMapping. It is sized by
 * values(), so every ordinal has a slot.
 */
package app.sports.ui;

import app.sports.LiveStatus;

/**
 * Maps LiveStatus ordinals to switch labels 1 to 3. Constants not listed stay 0.
 */
public abstract class StreamStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] ordinals = new int[LiveStatus.values().length];
        // Each NoSuchFieldError is caught on its own, so one absent constant neither blocks the
        // others nor fails class initialization.
        try {
            ordinals[LiveStatus.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LiveStatus.UPCOMING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LiveStatus.FINISHED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = ordinals;
    }
}
