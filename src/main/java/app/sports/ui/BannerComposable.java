/*
 * Stores the arguments of one StreamOptionRow call so the row can be composed again later: invoke
 * takes a Composer and an Integer and replays the call with the stored index, stream, playing flag
 * and click handler.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sports.StreamLink;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerComposable implements Function2 {
    public final Function0 onClick;
    public final StreamLink stream;
    public final boolean isPlaying;
    public final int mask;
    public final int index;

    public BannerComposable(int index, StreamLink stream, boolean isPlaying, Function0 onClick, int mask) {
        this.index = index;
        this.stream = stream;
        this.isPlaying = isPlaying;
        this.onClick = onClick;
        this.mask = mask;
    }

    /**
     * The changed word comes only from the stored mask. For example, mask 4 gives 4 | 1 = 5, which
     * goes to updateChangedFlags.
     */
    @Override
    public final Object invoke(Object composerArg, Object flags) {
        ((Integer) flags).intValue();
        // Bit 1 is ORed into the captured mask bits before updateChangedFlags. The incoming int
        // is only cast, so a non-Integer throws ClassCastException.
        EventCardsKt.StreamOptionRow(this.index, this.stream, this.isPlaying, this.onClick, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
        return Unit.INSTANCE;
    }
}
