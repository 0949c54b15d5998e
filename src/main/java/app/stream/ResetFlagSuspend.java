/*
 * Runs as a coroutine effect that clears a Boolean flag when no event is selected. It reads
 * eventState once when it starts. It writes Boolean.FALSE to flagState only if that value is null,
 * and a non-null event leaves the flag untouched.
 */
package app.stream;

import app.sports.SportEvent;

/**
 * Clears flagState when eventState holds no event. A fresh instance is built per invoke.
 */
public final class ResetFlagSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState eventState;
    public final androidx.compose.runtime.MutableState flagState;

    public ResetFlagSuspend(androidx.compose.runtime.MutableState eventState, androidx.compose.runtime.MutableState flagState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.eventState = eventState;
        this.flagState = flagState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ResetFlagSuspend(this.eventState, this.flagState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetFlagSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The cast throws ClassCastException if eventState holds a non-SportEvent value, while
        // null passes the cast and takes the branch.
        if (((SportEvent) this.eventState.getValue()) == null) {
            this.flagState.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
