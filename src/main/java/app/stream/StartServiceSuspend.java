package app.stream;

import android.content.Context;
import app.service.ReminderScheduler;

import java.util.List;

/**
 * Calls ReminderScheduler.schedule with the captured context and list.
 */
public final class StartServiceSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context appContext;
    public final List entries;

    public StartServiceSuspend(Context context, List list, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.appContext = context;
        this.entries = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new StartServiceSuspend(this.appContext, this.entries, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartServiceSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // No guard stops a repeat, so every launch calls schedule again with the same list.
        ReminderScheduler.schedule(this.appContext, this.entries);
        return kotlin.Unit.INSTANCE;
    }
}
