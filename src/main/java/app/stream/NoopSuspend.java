/*
 * Provides a coroutine body that captures one Compose state but never reads or writes it, so
 * launching it completes at once with Unit. create copies the state into a fresh instance, and
 * invoke runs that instance immediately.
 */
package app.stream;

public final class NoopSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Held only so create can pass it to the new instance; invokeSuspend ignores it.
     */
    public final androidx.compose.runtime.MutableState state;

    public NoopSuspend(androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new NoopSuspend(this.state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NoopSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body finishes at once and always returns kotlin.Unit.INSTANCE.
        kotlin.ResultKt.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }
}
