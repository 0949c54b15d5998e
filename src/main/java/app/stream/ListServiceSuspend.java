/*
 * Wraps a call to ReminderScheduler.schedule in a coroutine body, so it runs in a coroutine with a
 * captured context and event list. create copies the captured values into a fresh instance for
 * each start. invoke builds that instance and runs its invokeSuspend straight away with Unit.
 */
package app.stream;

import android.content.Context;
import app.service.ReminderScheduler;

import java.util.List;

public final class ListServiceSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context appContext;
    /**
     * Typed as Object even though the constructor accepts only a List, so each use casts it back
     * to List.
     */
    public final Object events;

    public ListServiceSuspend(Context context, List list, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.appContext = context;
        this.events = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ListServiceSuspend(this.appContext, (List) this.events, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListServiceSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows an exception carried in result, so a failed resume never reaches
        // schedule.
        kotlin.ResultKt.throwOnFailure(result);
        // Every launch calls schedule again, with no check for an earlier call.
        ReminderScheduler.schedule(this.appContext, (List) this.events);
        return kotlin.Unit.INSTANCE;
    }
}
