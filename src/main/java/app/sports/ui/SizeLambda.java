/*
 * Replays a PromoBannerKt.progressBar call with a stored intensity, pulse, color and mask when
 * invoked with a Composer.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizeLambda implements Function2 {
    /**
     * The change bits from construction, and the only value altered before progressBar receives
     * it.
     */
    public final int mask;
    public final float pulse;
    public final long color;
    public final float intensity;

    /**
     * invoke passes intensity, pulse and color back in constructor order, then
     * mask | 1.
     */
    public SizeLambda(float intensity, float pulse, int mask, long color) {
        this.intensity = intensity;
        this.pulse = pulse;
        this.color = color;
        this.mask = mask;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object flags) {
        Composer currentComposer = (Composer) composer;
        // mask | 1 sets bit 0, e.g. 0 becomes 1. The flags argument of invoke is ignored.
        PromoBannerKt.progressBar(intensity, pulse, color, currentComposer, RecomposeScopeImplKt.updateChangedFlags(mask | 1));
        return Unit.INSTANCE;
    }
}
