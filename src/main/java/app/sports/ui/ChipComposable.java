package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays GlyphIcon. type carries the changed bits ORed with 1, and zIndex is a second int passed
 * last, unchanged.
 */
public final class ChipComposable implements Function2 {
    public final long center;
    public final IconType event;
    public final int height;
    public final Modifier scale;
    public final int type;
    public final int zIndex;

    public ChipComposable(IconType iconType, long j, int i, Modifier modifier, int i2, int i3) {
        this.event = iconType;
        this.center = j;
        this.height = i;
        this.scale = modifier;
        this.type = i2;
        this.zIndex = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AdBlockerComposablesKt.GlyphIcon(this.event, this.center, this.height, this.scale, composer, RecomposeScopeImplKt.updateChangedFlags(this.type | 1), this.zIndex);
        return Unit.INSTANCE;
    }
}
