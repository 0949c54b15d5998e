package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddingLambda implements Function2 {
    public final int mask;
    public final float modifier;
    public final float name;
    public final float size;
    public final long type;

    public PaddingLambda(float name, float size, float modifier, long type, int mask) {
        this.name = name;
        this.size = size;
        this.modifier = modifier;
        this.type = type;
        this.mask = mask;
    }

    /**
     * Passes name, size, modifier and type to title in constructor order. mask | 1 sets the low
     * bit, e.g. 0 becomes 1.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Composer currentComposer = (Composer) composer;
        Composer composer2 = currentComposer;
        PromoBannerKt.title(name, size, modifier, type, composer2, RecomposeScopeImplKt.updateChangedFlags(mask | 1));
        return Unit.INSTANCE;
    }
}
