/*
 * Runs a scheduling call as a coroutine body, with the context and list captured at construction.
 * create copies both into a new instance for each start. invoke builds that instance and runs
 * invokeSuspend with Unit at once, so schedule is called within the coroutine without suspending.
 */
package app.stream;

import android.content.Context;
import app.service.ReminderScheduler;

import java.util.List;

/**
 * Calls ReminderScheduler.schedule with the captured context and list.
 */
public final class StartServiceSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context appContext;
    public final List events;

    public StartServiceSuspend(Context context, List list, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.appContext = context;
        this.events = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new StartServiceSuspend(this.appContext, this.events, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartServiceSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before schedule is reached.
        kotlin.ResultKt.throwOnFailure(result);
        // No guard stops a repeat, so every launch calls schedule again with the same list.
        ReminderScheduler.schedule(this.appContext, this.events);
        return kotlin.Unit.INSTANCE;
    }
}
