package app.stream;

import java.util.List;
import java.util.Map;

/**
 * Runs one step with the two captured states and returns without suspending. Each call to invoke
 * builds a fresh instance through create.
 */
public final class MapFilterSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState listState;
    public final androidx.compose.runtime.MutableState mapState;

    public MapFilterSuspend(androidx.compose.runtime.MutableState mapState, androidx.compose.runtime.MutableState listState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.mapState = mapState;
        this.listState = listState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new MapFilterSuspend(this.mapState, this.listState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MapFilterSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // An empty map skips the write, so listState keeps its current list and gets no new value.
        if (!((Map) this.mapState.getValue()).isEmpty()) {
            // The current list and map go to applyLiveStatus, and the returned list replaces
            // listState as a whole.
            this.listState.setValue(ScoresScreenKt.applyLiveStatus((List) this.listState.getValue(), (Map) this.mapState.getValue()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
