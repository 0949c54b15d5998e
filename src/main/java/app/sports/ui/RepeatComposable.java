/*
 * Replays SignalStatus when block is 0 and AdBannerHost for any other value. Each call gets only a
 * Composer and the adjusted changed word.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays one of two argument-free composables. mask carries the caller's changed bits.
 */
public final class RepeatComposable implements Function2 {
    public final int block;
    public final int mask;

    public RepeatComposable(int mask, int block) {
        this.block = block;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        int i = this.block;
        // The cast runs before the switch, so a composerArg that is not a Composer throws
        // ClassCastException for every block.
        Composer composer = (Composer) composerArg;
        ((Integer) flags).intValue();
        switch (i) {
            case 0:
                // Bit 1 is ORed into mask before updateChangedFlags adjusts it.
                AdBlockerComposables.SignalStatus(composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return Unit.INSTANCE;
            case 1:
                // Blocks 1, 2 and the default all make this same AdBannerHost call. With mask 4,
                // each one passes updateChangedFlags(5).
                AdBlockerComposables.AdBannerHost(composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return Unit.INSTANCE;
            case 2:
                AdBlockerComposables.AdBannerHost(composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return Unit.INSTANCE;
            default:
                AdBlockerComposables.AdBannerHost(composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
                return Unit.INSTANCE;
        }
    }
}
