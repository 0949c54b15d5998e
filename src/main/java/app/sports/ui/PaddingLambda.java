/*
 * Replays a PromoBannerKt.title call with three stored floats, a color and a mask when invoked
 * with a Composer.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddingLambda implements Function2 {
    public final int mask;
    public final float alpha;
    public final float bar;
    public final float shimmer;
    public final long color;

    /**
     * invoke uses the same bar, shimmer, alpha order, so swapping these parameters changes what
     * title receives.
     */
    public PaddingLambda(float bar, float shimmer, float alpha, long color, int mask) {
        this.bar = bar;
        this.shimmer = shimmer;
        this.alpha = alpha;
        this.color = color;
        this.mask = mask;
    }

    /**
     * Passes bar, shimmer, alpha and color to title in constructor order. mask | 1 sets the low
     * bit, e.g. 0 becomes 1.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        // The first argument must be a Composer. The second, flags, is ignored, and only the
        // stored mask reaches title.
        Composer currentComposer = (Composer) composer;
        PromoBannerKt.title(bar, shimmer, alpha, color, currentComposer, RecomposeScopeImplKt.updateChangedFlags(mask | 1));
        return Unit.INSTANCE;
    }
}
