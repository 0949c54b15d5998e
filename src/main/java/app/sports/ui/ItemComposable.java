/*
 * Captures the arguments of a GlyphButton call, which are glyph, description, tint, minimal flag,
 * container and click handler plus two int words. It replays that call, returning Unit, when
 * invoke receives a Composer.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays GlyphButton. mask is the changed-bits word, and defaults is a second int passed last,
 * unchanged.
 */
public final class ItemComposable implements Function2 {
    public final long tint;
    public final Function0 onClick;
    public final IconType glyph;
    /**
     * container is a plain int that reaches GlyphButton in fifth position without change.
     */
    public final int container;
    public final int mask;
    public final int defaults;
    public final boolean minimal;
    public final String contentDescription;

    public ItemComposable(IconType glyph, String contentDescription, long tint, boolean minimal, int container, Function0 onClick, int mask, int defaults) {
        this.glyph = glyph;
        this.contentDescription = contentDescription;
        this.tint = tint;
        this.minimal = minimal;
        this.container = container;
        this.onClick = onClick;
        this.mask = mask;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        // The casts fail first: a composerArg that is not a Composer, or flags that are not an
        // Integer, throws ClassCastException before GlyphButton runs. For mask 8 the changed word
        // becomes updateChangedFlags(9).
        Composer composer = (Composer) composerArg;
        ((Integer) flags).intValue();
        // Only mask has bit 1 ORed in and goes through updateChangedFlags.
        AdBlockerComposablesKt.GlyphButton(this.glyph, this.contentDescription, this.tint, this.minimal, this.container, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
