package app.stream;

import android.content.Context;
import app.service.ServiceStarter;

import java.util.List;

public final class ListServiceSuspend extends h9.i_2 implements o9.e_2 {
    public final Context appContext;
    /**
     * Stored as Object but always set from a List, so the casts in create and invokeSuspend hold.
     */
    public final Object items;

    public ListServiceSuspend(Context context, List list, f9.c_2 completion) {
        super(2, completion);
        this.appContext = context;
        this.items = list;
    }

    @Override
    public final f9.c_2 create(Object value, f9.c_2 completion) {
        return new ListServiceSuspend(this.appContext, (List) this.items, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListServiceSuspend) create((z9.A_2) scope, (f9.c_2) completion)).invokeSuspend(b9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g9.a_2 coroutineSingletons = g9.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.K(result);
        // Every launch calls start again, with no check for an earlier call.
        ServiceStarter.start(this.appContext, (List) this.items);
        return b9.z_2.a;
    }
}
