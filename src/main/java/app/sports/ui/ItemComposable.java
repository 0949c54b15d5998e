package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays GlyphButton. point is the changed-bits word, and range is a second int passed last,
 * unchanged.
 */
public final class ItemComposable implements Function2 {
    public final long center;
    public final Function0 channel;
    public final IconType event;
    public final int height;
    public final int point;
    public final int range;
    public final boolean scale;
    public final String type;

    public ItemComposable(IconType iconType, String str, long j, boolean z, int i, Function0 function0, int i2, int i3) {
        this.event = iconType;
        this.type = str;
        this.center = j;
        this.scale = z;
        this.height = i;
        this.channel = function0;
        this.point = i2;
        this.range = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only point has bit 1 ORed in and goes through updateChangedFlags.
        AdBlockerComposablesKt.GlyphButton(this.event, this.type, this.center, this.scale, this.height, this.channel, composer, RecomposeScopeImplKt.updateChangedFlags(this.point | 1), this.range);
        return Unit.INSTANCE;
    }
}
