/*
 * Keeps the glyph, tint, size and modifier of one GlyphIcon call and replays that call, returning
 * Unit, whenever invoke receives a Composer.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays GlyphIcon. mask carries the changed bits ORed with 1, and defaults is a second int passed
 * last, unchanged.
 */
public final class ChipComposable implements Function2 {
    public final long tint;
    public final IconType glyph;
    public final int size;
    public final Modifier modifier;
    public final int mask;
    public final int defaults;

    public ChipComposable(IconType glyph, long tint, int size, Modifier modifier, int mask, int defaults) {
        this.glyph = glyph;
        this.tint = tint;
        this.size = size;
        this.modifier = modifier;
        this.mask = mask;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        ((Integer) flags).intValue();
        // For mask 6 the changed word is updateChangedFlags(7), while defaults goes through as
        // given. A composerArg that is not a Composer throws ClassCastException before the call.
        AdBlockerComposablesKt.GlyphIcon(this.glyph, this.tint, this.size, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
