/*
 * Replays one of three small drawing calls, drawDot, calendarIcon or PulseDot, with a stored color
 * and one int when invoked with a Composer. Only the constructor's parameter order picks the
 * variant, since the block argument, where present, is ignored. sizeOrFlags is a change mask for
 * drawDot but plain data for the other two calls.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    // selects which call invoke() makes
    public final int variant;
    public final int sizeOrFlags;
    public final long color;

    /**
     * Fixes variant 2 whatever block is. For example, new ToggleLambda(4, color, 0) calls PulseDot
     * with 4 as its first argument and flags built from 55.
     */
    public ToggleLambda(int sizeOrFlags, long color, int block) {
        this.variant = 2;
        this.sizeOrFlags = sizeOrFlags;
        this.color = color;
    }

    /**
     * Selects drawDot, which receives sizeOrFlags | 1.
     */
    public ToggleLambda(long color, int sizeOrFlags) {
        this.variant = 0;
        this.color = color;
        this.sizeOrFlags = sizeOrFlags;
    }

    /**
     * Selects calendarIcon, which receives sizeOrFlags as data with updateChangedFlags(1).
     */
    public ToggleLambda(long color, int sizeOrFlags, int block) {
        this.variant = 1;
        this.color = color;
        this.sizeOrFlags = sizeOrFlags;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Composer currentComposer = (Composer) composer;
        switch (variant) {
            case 0: {
                AdBlockerComposables.drawDot(color, currentComposer, RecomposeScopeImplKt.updateChangedFlags(sizeOrFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // The stored int goes first here, ahead of color, unlike drawDot, where it only
                // feeds the flags.
                AdBlockerComposables.calendarIcon(sizeOrFlags, color, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // The default branch passes a fixed 55 rather than a value built from sizeOrFlags.
                AdBlockerComposables.PulseDot(sizeOrFlags, color, currentComposer, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
            }
        }
    }
}
