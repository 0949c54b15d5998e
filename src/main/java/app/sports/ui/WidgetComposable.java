package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays TintedBackground for a Category. Every block makes the same call.
 */
public final class WidgetComposable implements Function2 {
    public final int block;
    public final Category category;

    /**
     * The int mask is not kept, so the changed bits are always the fixed 1.
     */
    public WidgetComposable(Category category, int mask, int block) {
        this.block = block;
        this.category = category;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        switch (this.block) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flags).intValue();
                AdBlockerComposablesKt.TintedBackground(this.category, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flags).intValue();
                AdBlockerComposablesKt.TintedBackground(this.category, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
