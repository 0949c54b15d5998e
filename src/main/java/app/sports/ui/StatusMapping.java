/*
 * Maps LiveStatus ordinals to switch labels: LIVE to 1, UPCOMING to 2 and FINISHED to 3. Any other
 * constant is left at 0.
 */
package app.sports.ui;

import app.sports.LiveStatus;

public abstract class StatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] ordinals = new int[LiveStatus.values().length];
        // Each assignment has its own catch, so a constant absent at run time skips only its own
        // label.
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
