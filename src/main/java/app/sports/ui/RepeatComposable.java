package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays one of two argument-free composables. alpha carries the caller's changed bits.
 */
public final class RepeatComposable implements Function2 {
    public final int $r8$classId;
    public final int alpha;

    public RepeatComposable(int i, int i2) {
        this.$r8$classId = i2;
        this.alpha = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            // Only 0 reaches SignalStatus. Every other id, including 1 and 2, calls AdBannerHost.
            case 0:
                // Bit 1 is ORed into alpha before updateChangedFlags adjusts it.
                AdBlockerComposables.SignalStatus(composer, RecomposeScopeImplKt.updateChangedFlags(this.alpha | 1));
                return Unit.INSTANCE;
            case 1:
                AdBlockerComposables.AdBannerHost(composer, RecomposeScopeImplKt.updateChangedFlags(this.alpha | 1));
                return Unit.INSTANCE;
            case 2:
                AdBlockerComposables.AdBannerHost(composer, RecomposeScopeImplKt.updateChangedFlags(this.alpha | 1));
                return Unit.INSTANCE;
            default:
                AdBlockerComposables.AdBannerHost(composer, RecomposeScopeImplKt.updateChangedFlags(this.alpha | 1));
                return Unit.INSTANCE;
        }
    }
}
