package app.player;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

/**
 * Passes pointer events to onSeek through GestureAction kind 2. Nothing is set up when seekAmount
 * is zero or negative.
 */
public final class PointerSeekHandler implements PointerInputEventHandler {
    public final long seekAmount;
    public final Function1 onSeek;
    public final Z.z0_2 interaction;

    public PointerSeekHandler(long millis, Function1 value, Z.z0_2 interaction) {
        this.seekAmount = millis;
        this.onSeek = value;
        this.interaction = interaction;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Unit result = Unit.INSTANCE;
        if (seekAmount > 0) {
            GestureAction pollAction = new GestureAction(onSeek, interaction, 2);
            Object r = A.D1_2.d(scope, pollAction, continuation);
            // The suspended marker must be returned unchanged, or the coroutine would end early.
            if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return r;
            }
        }
        return result;
    }
}
