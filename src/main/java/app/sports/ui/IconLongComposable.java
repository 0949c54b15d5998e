package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays LoadingIndicator for an IconType and a long. point carries the changed bits, ORed with 1
 * before use.
 */
public final class IconLongComposable implements Function2 {
    public final long center;
    public final IconType event;
    public final int point;

    public IconLongComposable(IconType iconType, long j, int i) {
        this.event = iconType;
        this.center = j;
        this.point = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ControlsKtKt.LoadingIndicator(this.event, this.center, composer, RecomposeScopeImplKt.updateChangedFlags(this.point | 1));
        return Unit.INSTANCE;
    }
}
