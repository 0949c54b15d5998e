package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavLambda implements Function2 {
    // selects which call invoke() makes
    public final int block;
    public final long tint;
    public final java.lang.Object target;
    public final int size;
    public final int defaultsOrFlags;
    public final int flagsOrIconSize;

    /**
     * block is stored as given, and only 0 or 1 fit here. The default branch casts target to
     * Function0, but this constructor stores a WidgetMode.
     */
    public NavLambda(WidgetMode target, long tint, int size, int flagsOrIconSize, int defaultsOrFlags, int block) {
        this.block = block;
        this.target = target;
        this.tint = tint;
        this.size = size;
        this.flagsOrIconSize = flagsOrIconSize;
        this.defaultsOrFlags = defaultsOrFlags;
    }

    /**
     * Fixes block to 2, so invoke calls AudioTrackButton and casts target back to Function0.
     */
    public NavLambda(int size, int flagsOrIconSize, long tint, Function0 target, int defaultsOrFlags) {
        this.block = 2;
        this.size = size;
        this.flagsOrIconSize = flagsOrIconSize;
        this.tint = tint;
        this.target = target;
        this.defaultsOrFlags = defaultsOrFlags;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Composer currentComposer = (Composer) composer;
        switch (block) {
            case 0: {
                // GlyphIcon receives flagsOrIconSize with its low bit set and defaultsOrFlags
                // unchanged. The default branch sets the low bit of defaultsOrFlags instead.
                AdBlockerComposables.GlyphIcon((WidgetMode) target, tint, size, currentComposer, RecomposeScopeImplKt.updateChangedFlags(flagsOrIconSize | 1), defaultsOrFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                AdBlockerComposables.GlyphIcon((WidgetMode) target, tint, size, currentComposer, RecomposeScopeImplKt.updateChangedFlags(flagsOrIconSize | 1), defaultsOrFlags);
                return Unit.INSTANCE;
            }
            default: {
                AdBlockerComposables.AudioTrackButton(size, flagsOrIconSize, tint, (Function0) target, currentComposer, RecomposeScopeImplKt.updateChangedFlags(defaultsOrFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
