/*
 * Captures a glyph and a tint long so that LoadingIndicator can be composed again when invoke
 * later receives a Composer.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays LoadingIndicator for an IconType and a long. mask carries the changed bits, ORed with 1
 * before use.
 */
public final class IconLongComposable implements Function2 {
    public final long tint;
    public final IconType glyph;
    public final int mask;

    public IconLongComposable(IconType glyph, long tint, int mask) {
        this.glyph = glyph;
        this.tint = tint;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        ((Integer) flags).intValue();
        // With mask 2 the changed word is updateChangedFlags(3). A flags argument that is not an
        // Integer throws ClassCastException before this call.
        ControlsKtKt.LoadingIndicator(this.glyph, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
        return Unit.INSTANCE;
    }
}
