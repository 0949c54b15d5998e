package app.stream;

import androidx.compose.runtime.MutableState;
import app.sports.SportEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * The tag comes first in this constructor, unlike the other action classes.
 */
public final class ToggleAction implements Function0 {
    public final SportEvent $result;
    public final CoroutineScope $scope;
    public final int $tag;
    public final MutableState $tickState;
    public final MutableState $toggleState;
    public final MutableState $toggleState$delegate;

    public ToggleAction(int tag, MutableState tickState, MutableState toggleState, MutableState toggleStateDelegate, SportEvent result, CoroutineScope scope) {
        this.$tag = tag;
        this.$result = result;
        this.$scope = scope;
        this.$tickState = tickState;
        this.$toggleState = toggleState;
        this.$toggleState$delegate = toggleStateDelegate;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.$tag) {
            case 0:
                // $result is the SportEvent captured at construction, not one read again when
                // invoked. Both tags pass 64 and the same states.
                ScoresScreenKt.loadStreams(64, this.$tickState, this.$toggleState, this.$toggleState$delegate, this.$result, this.$scope);
                return unit;
            default:
                ScoresScreenKt.loadStreams(64, this.$tickState, this.$toggleState, this.$toggleState$delegate, this.$result, this.$scope);
                return unit;
        }
    }
}
