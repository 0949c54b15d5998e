/*
 * Captures two color longs and a changed mask so that GradientBox can be composed again with the
 * same colors when invoke receives a Composer.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays GradientBox with two longs. mask is the changed-bits word, ORed with 1 before
 * updateChangedFlags.
 */
public final class LongComposable implements Function2 {
    public final long topColor;
    public final long bottomColor;
    public final int mask;

    public LongComposable(long topColor, long bottomColor, int mask) {
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        ((Integer) flags).intValue();
        // topColor goes first and bottomColor second. For mask 0 the changed word is
        // updateChangedFlags(1).
        ControlsKtKt.GradientBox(this.topColor, this.bottomColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
        return Unit.INSTANCE;
    }
}
