package app.stream;

import android.content.Context;
import app.service.ServiceStarter;

import java.util.List;

/**
 * Calls ServiceStarter.start with the captured context and list.
 */
public final class StartServiceSuspend extends h9.i_2 implements o9.e_2 {
    public final Context appContext;
    public final List entries;

    public StartServiceSuspend(Context context, List list, f9.c_2 completion) {
        super(2, completion);
        this.appContext = context;
        this.entries = list;
    }

    @Override
    public final f9.c_2 create(Object value, f9.c_2 completion) {
        return new StartServiceSuspend(this.appContext, this.entries, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartServiceSuspend) create((z9.A_2) scope, (f9.c_2) completion)).invokeSuspend(b9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g9.a_2 coroutineSingletons = g9.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.K(result);
        // No guard stops a repeat, so every launch calls start again with the same list.
        ServiceStarter.start(this.appContext, this.entries);
        return b9.z_2.a;
    }
}
