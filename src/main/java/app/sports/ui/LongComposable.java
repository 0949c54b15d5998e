package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays GradientBox with two longs. tokenCount is the changed-bits word, ORed with 1 before
 * updateChangedFlags.
 */
public final class LongComposable implements Function2 {
    public final long title;
    public final long token;
    public final int tokenCount;

    public LongComposable(long j, long j2, int i) {
        this.title = j;
        this.token = j2;
        this.tokenCount = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ControlsKtKt.GradientBox(this.title, this.token, composer, RecomposeScopeImplKt.updateChangedFlags(this.tokenCount | 1));
        return Unit.INSTANCE;
    }
}
