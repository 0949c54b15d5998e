package app.stream;

import java.util.List;
import java.util.Map;

/**
 * Runs one step with the two captured states and returns without suspending. Each call to invoke
 * builds a fresh instance through create.
 */
public final class MapFilterSuspend extends h9.i_2 implements o9.e_2 {
    public final Z.W_2 listState;
    public final Z.W_2 mapState;

    public MapFilterSuspend(Z.W_2 mapState, Z.W_2 listState, f9.c_2 completion) {
        super(2, completion);
        this.mapState = mapState;
        this.listState = listState;
    }

    @Override
    public final f9.c_2 create(Object value, f9.c_2 completion) {
        return new MapFilterSuspend(this.mapState, this.listState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MapFilterSuspend) create((z9.A_2) scope, (f9.c_2) completion)).invokeSuspend(b9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g9.a_2 coroutineSingletons = g9.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.K(result);
        // An empty map skips the write, so listState keeps its current list and gets no new value.
        if (!((Map) this.mapState.getValue()).isEmpty()) {
            // The current list and map go to applyLiveStatus, and the returned list replaces
            // listState as a whole.
            this.listState.setValue(ScoresScreenKt.applyLiveStatus((List) this.listState.getValue(), (Map) this.mapState.getValue()));
        }
        return b9.z_2.a;
    }
}
