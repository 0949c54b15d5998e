package app.stream;

import java.util.List;
import java.util.Map;

/**
 * Runs one step with the two captured states and returns without suspending. Each call to invoke
 * builds a fresh instance through create.
 */
public final class MapFilterSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState eventsState;
    public final androidx.compose.runtime.MutableState scoresState;

    public MapFilterSuspend(androidx.compose.runtime.MutableState scoresState, androidx.compose.runtime.MutableState eventsState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.scoresState = scoresState;
        this.eventsState = eventsState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new MapFilterSuspend(this.scoresState, this.eventsState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MapFilterSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // An empty map skips the write, so eventsState keeps its current list and gets no new value.
        if (!((Map) this.scoresState.getValue()).isEmpty()) {
            // The current list and map go to applyLiveStatus, and the returned list replaces
            // eventsState as a whole.
            this.eventsState.setValue(ScoresScreenKt.applyLiveStatus((List) this.eventsState.getValue(), (Map) this.scoresState.getValue()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
