package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    // selects which call invoke() makes
    public final int variant;
    public final int height;
    public final long type;

    /**
     * Constructors differ only by parameter types and each fixes variant. (int, long, int) selects
     * PulseDot. The last int only picks the overload.
     */
    public ToggleLambda(int height, long type, int block) {
        this.variant = 2;
        this.height = height;
        this.type = type;
    }

    /**
     * Selects drawDot, which receives height | 1.
     */
    public ToggleLambda(long type, int height) {
        this.variant = 0;
        this.type = type;
        this.height = height;
    }

    /**
     * Selects calendarIcon, which receives height as data with s(1).
     */
    public ToggleLambda(long type, int height, int block) {
        this.variant = 1;
        this.type = type;
        this.height = height;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        int variant = this.variant;
        Composer currentComposer = (Composer) composer;
        Composer composer2;
        switch (variant) {
            case 0: {
                composer2 = currentComposer;
                AdBlockerComposables.drawDot(type, composer2, RecomposeScopeImplKt.updateChangedFlags(height | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                composer2 = currentComposer;
                AdBlockerComposables.calendarIcon(height, type, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                composer2 = currentComposer;
                // The default branch passes a fixed 55 rather than a value built from height.
                AdBlockerComposables.PulseDot(height, type, composer2, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
            }
        }
    }
}
