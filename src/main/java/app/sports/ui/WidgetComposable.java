package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays TintedBackground for a Category. Every $r8$classId makes the same call.
 */
public final class WidgetComposable implements Function2 {
    public final int $r8$classId;
    public final Category mode;

    /**
     * The int i is not kept, so the changed bits are always the fixed 1.
     */
    public WidgetComposable(Category category, int i, int i2) {
        this.$r8$classId = i2;
        this.mode = category;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AdBlockerComposablesKt.TintedBackground(this.mode, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AdBlockerComposablesKt.TintedBackground(this.mode, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
