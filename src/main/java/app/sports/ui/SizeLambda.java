package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizeLambda implements Function2 {
    public final int mask;
    public final float modifier;
    public final long shape;
    public final float type;

    /**
     * width is stored as type and height as modifier. invoke passes them back in that order, then
     * shape, then name | 1.
     */
    public SizeLambda(float width, float height, int name, long shape) {
        this.type = width;
        this.modifier = height;
        this.shape = shape;
        this.mask = name;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Composer currentComposer = (Composer) composer;
        Composer composer2 = currentComposer;
        PromoBannerKt.progressBar(type, modifier, shape, composer2, RecomposeScopeImplKt.updateChangedFlags(mask | 1));
        return Unit.INSTANCE;
    }
}
