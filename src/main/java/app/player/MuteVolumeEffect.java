/*
 * Coroutine body that sets the player's volume from a boolean mute state each time it runs: true
 * gives volume 0 and false gives full volume 1. invoke builds a fresh copy bound to the given
 * continuation and runs its body at once without suspending, so the volume changes during that
 * call.
 */
package app.player;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MuteVolumeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExoPlayer player;
    public final MutableState mutedState;

    public MuteVolumeEffect(ExoPlayer player, MutableState mutedState, Continuation completion) {
        super(2, completion);
        this.player = player;
        this.mutedState = mutedState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MuteVolumeEffect(player, mutedState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        MuteVolumeEffect effect = (MuteVolumeEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        effect.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The state must hold a non-null Boolean; any other value fails the cast or the unboxing.
        float vol = ((Boolean) mutedState.getValue()).booleanValue() ? 0f : 1f;
        player.setVolume(vol);
        return Unit.INSTANCE;
    }
}
