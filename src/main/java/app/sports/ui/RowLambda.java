package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowLambda implements Function2 {
    public final int mask;
    public final String name;
    public final long shape;
    public final String shouldHide;
    public final String size;
    public final int width;
    public final Modifier widthFraction;
    public final int defaults;

    /**
     * Parameter names do not match the fields. The parameter name is stored as mask and the
     * parameter mask as defaults; invoke uses the stored fields in that sense.
     */
    public RowLambda(String width, long shape, int widthFraction, String shouldHide, String size, Modifier height, int name, int mask) {
        this.name = width;
        this.shape = shape;
        this.width = widthFraction;
        this.shouldHide = shouldHide;
        this.size = size;
        this.widthFraction = height;
        this.mask = name;
        this.defaults = mask;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Composer currentComposer = (Composer) composer;
        Composer composer2 = currentComposer;
        // mask gets its low bit set, while defaults is passed unchanged.
        AdBlockerComposables.showResultItem(name, shape, width, shouldHide, size, widthFraction, composer2, RecomposeScopeImplKt.updateChangedFlags(mask | 1), defaults);
        return Unit.INSTANCE;
    }
}
