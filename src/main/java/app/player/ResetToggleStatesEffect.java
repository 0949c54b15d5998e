/*
 * Coroutine body that sets two boolean states to false when it runs with reset true, and leaves
 * both unchanged when reset is false. invoke builds a fresh copy bound to the continuation and
 * runs its body at once without suspending, so any reset happens during that call.
 */
package app.player;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetToggleStatesEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState secondState;
    public final boolean reset;
    public final MutableState firstState;

    public ResetToggleStatesEffect(boolean reset, MutableState firstState, MutableState secondState, Continuation completion) {
        super(2, completion);
        this.reset = reset;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetToggleStatesEffect(reset, firstState, secondState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ResetToggleStatesEffect effect = (ResetToggleStatesEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        effect.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The flag is fixed when the effect is created, and create copies it, so a different
        // choice needs a new instance.
        if (reset) {
            Boolean off = Boolean.FALSE;
            // The same Boolean.FALSE is written first to firstState and then to secondState.
            firstState.setValue(off);
            secondState.setValue(off);
        }
        return Unit.INSTANCE;
    }
}
