package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The two constructors differ only in arity: the four-int one selects drawProgressBars.
 */
public final class SpacerComposable implements Function2 {
    public final int $r8$classId;
    public final long channel;
    public final Modifier channel$1;
    public final int event;
    public final int point;

    /**
     * Branch 0: point is the changed-bits word for drawIconCanvas.
     */
    public SpacerComposable(long j, Modifier modifier, int i, int i2) {
        this.$r8$classId = 0;
        this.channel = j;
        this.channel$1 = modifier;
        this.event = i;
        this.point = i2;
    }

    /**
     * Branch 1: point is passed to drawProgressBars as data, while the changed bits are fixed at
     * 3457.
     */
    public SpacerComposable(long j, Modifier modifier, int i, int i2, int i3) {
        this.$r8$classId = 1;
        this.channel = j;
        this.channel$1 = modifier;
        this.event = i;
        this.point = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AdBlockerComposables.drawIconCanvas(this.channel, this.channel$1, this.event, composer, RecomposeScopeImplKt.updateChangedFlags(this.point | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AdBlockerComposables.drawProgressBars(this.channel, this.channel$1, this.event, this.point, composer2, RecomposeScopeImplKt.updateChangedFlags(3457));
                return Unit.INSTANCE;
        }
    }
}
