/*
 * Acts as a no-argument callback that asks ScoresScreenKt.loadStreams to load streams for one
 * captured event. It passes along the loading, error and result states to update and the scope to
 * run in. Both tag branches make the same call, so the tag does not change behavior.
 */
package app.stream;

import androidx.compose.runtime.MutableState;
import app.sports.SportEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LoadStreamsAction implements Function0 {
    public final SportEvent $event;
    public final CoroutineScope $scope;
    public final int $tag;
    public final MutableState $streamsLoading;
    public final MutableState $streamError;
    public final MutableState $streams;

    /**
     * The parameter order (tag, loading, error, streams, event, scope) differs from the field
     * order, so callers must follow it. The three states share one type, so swapping two of them
     * would still compile.
     */
    public LoadStreamsAction(int tag, MutableState streamsLoading, MutableState streamError, MutableState streams, SportEvent event, CoroutineScope scope) {
        this.$tag = tag;
        this.$event = event;
        this.$scope = scope;
        this.$streamsLoading = streamsLoading;
        this.$streamError = streamError;
        this.$streams = streams;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.$tag) {
            case 0:
                // $event is the SportEvent captured at construction, not one read again when
                // invoked. Both tags pass 64 and the same states.
                ScoresScreenKt.loadStreams(64, this.$streamsLoading, this.$streamError, this.$streams, this.$event, this.$scope);
                return unit;
            default:
                ScoresScreenKt.loadStreams(64, this.$streamsLoading, this.$streamError, this.$streams, this.$event, this.$scope);
                return unit;
        }
    }
}
