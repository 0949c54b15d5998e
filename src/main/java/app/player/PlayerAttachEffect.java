/*
 * Coroutine body that hands the captured ExoPlayer to a one-argument callback each time it runs.
 * invoke builds a fresh copy bound to the given continuation and calls invokeSuspend directly,
 * then returns Unit without suspending. The callback's own return value is discarded.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PlayerAttachEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 action;
    public final ExoPlayer player;

    public PlayerAttachEffect(Function1 action, ExoPlayer player, Continuation completion) {
        super(2, completion);
        this.action = action;
        this.player = player;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlayerAttachEffect(action, player, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PlayerAttachEffect effect = (PlayerAttachEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        effect.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows the failure if the resumed value carries one, before the callback is reached.
        kotlin.ResultKt.throwOnFailure(value);
        action.invoke(player);
        return Unit.INSTANCE;
    }
}
