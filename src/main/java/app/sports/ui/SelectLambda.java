package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectLambda implements Function2 {
    // selects which call invoke() makes
    public final int variant;
    public final String height;
    public final Modifier key;
    public final int mask;

    public SelectLambda(String height, Modifier key, int mask, int variant) {
        this.variant = variant;
        this.height = height;
        this.key = key;
        this.mask = mask;
    }

    /**
     * Both branches make the same LabelText call, so any variant behaves alike. height is the
     * first argument. mask | 1 forces the low bit, e.g. 4 becomes 5.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        int variant = this.variant;
        Composer currentComposer = (Composer) composer;
        switch (variant) {
            case 0: {
                Composer composer2 = currentComposer;
                AdBlockerComposables.LabelText(height, key, composer2, RecomposeScopeImplKt.updateChangedFlags(mask | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = currentComposer;
                AdBlockerComposables.LabelText(height, key, composer2, RecomposeScopeImplKt.updateChangedFlags(mask | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
