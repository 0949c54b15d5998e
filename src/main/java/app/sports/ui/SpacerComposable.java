/*
 * Stores a color, a modifier, a size and an int, and replays drawIconCanvas or drawProgressBars
 * when invoke receives a Composer. Each constructor fixes block, and the two constructors differ
 * only by the extra trailing int, whose value is discarded.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerComposable implements Function2 {
    public final int block;
    public final long color;
    public final Modifier modifier;
    public final int size;
    public final int mask;

    /**
     * Branch 0: mask is the changed-bits word for drawIconCanvas.
     */
    public SpacerComposable(long color, Modifier modifier, int size, int mask) {
        this.block = 0;
        this.color = color;
        this.modifier = modifier;
        this.size = size;
        this.mask = mask;
    }

    /**
     * Branch 1: mask is passed to drawProgressBars as data, while the changed bits are fixed at
     * 3457.
     */
    public SpacerComposable(long color, Modifier modifier, int size, int mask, int ignored) {
        this.block = 1;
        this.color = color;
        this.modifier = modifier;
        this.size = size;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        switch (this.block) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flags).intValue();
                // For mask 2 the changed word is updateChangedFlags(3).
                AdBlockerComposables.drawIconCanvas(this.color, this.modifier, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return Unit.INSTANCE;
            // Any non-zero block reaches this branch, and only the five-argument constructor sets
            // a non-zero block.
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flags).intValue();
                AdBlockerComposables.drawProgressBars(this.color, this.modifier, this.size, this.mask, composer2, RecomposeScopeImplKt.updateChangedFlags(3457));
                return Unit.INSTANCE;
        }
    }
}
