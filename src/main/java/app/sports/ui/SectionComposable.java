/*
 * Carries the full state of a stream section so one call can be replayed later: the event, its
 * match data, the stream list, the loading and error state, the selected index and four callbacks.
 * The ten-argument constructor fixes block 0, where invoke checks the changed bits and may skip.
 * The twelve-argument constructor lets the caller choose block.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sports.Matched;
import app.sports.SportEvent;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one stream-section call. block picks StreamList (0 and any value
 * above 1) or StreamPicker (1) when Compose invokes it with a composer and changed bits.
 */
public final class SectionComposable implements Function2 {
    public final int block;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function0 onRetry;
    public final boolean refreshing;
    /**
     * currentIndex is handed to the callees as is, and invoke makes no range check against
     * streams.
     */
    public final int currentIndex;
    public final List streams;
    public final Function1 onPick;
    public final Matched matched;
    public final SportEvent event;
    public final String error;

    /**
     * Always selects branch 0. Argument order differs from the other constructor: currentIndex comes
     * first here and event comes near the end.
     */
    public SectionComposable(int currentIndex, String error, List streams, Function0 onBack, Function0 onRefresh, Function0 onRetry, Function1 onPick, Matched matched, SportEvent event, boolean refreshing) {
        this.block = 0;
        this.event = event;
        this.matched = matched;
        this.streams = streams;
        this.refreshing = refreshing;
        this.error = error;
        this.currentIndex = currentIndex;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onRetry = onRetry;
        this.onPick = onPick;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        switch (this.block) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) flags).intValue();
                // Composes unless the low two bits are 2 and the composer is skipping. For
                // example, changed 2 with skipping true jumps to the group end, while changed 0
                // composes StreamList.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The changed word is the literal 0 on this path, so no bits from the wrapper
                    // reach StreamList.
                    EventCardsKt.StreamList(event, matched, streams, refreshing, error, currentIndex, onBack, onRefresh, onRetry, onPick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flags).intValue();
                // StreamPicker takes the same ten values in the same order as StreamList, so
                // changing block changes only the callee.
                EventCardsKt.StreamPicker(event, matched, streams, refreshing, error, currentIndex, onBack, onRefresh, onRetry, onPick, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) flags).intValue();
                // Any block other than 0 or 1 composes StreamList directly, without the skip
                // check, using the fixed bits 1.
                EventCardsKt.StreamList(event, matched, streams, refreshing, error, currentIndex, onBack, onRefresh, onRetry, onPick, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The arguments follow the callee order exactly, and mask is not stored. Block 0 passed here
     * still takes the skip-check path.
     */
    public SectionComposable(SportEvent event, Matched matched, List streams, boolean refreshing, String error, int currentIndex, Function0 onBack, Function0 onRefresh, Function0 onRetry, Function1 onPick, int mask, int block) {
        this.block = block;
        this.event = event;
        this.matched = matched;
        this.streams = streams;
        this.refreshing = refreshing;
        this.error = error;
        this.currentIndex = currentIndex;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onRetry = onRetry;
        this.onPick = onPick;
    }
}
