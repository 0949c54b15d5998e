package app.player;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.core.MultiAction2;
import app.core.PairAction;

import app.stream.StateResetAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

/**
 * Pointer handler that sets up tap, press and long-press detection only when seekAmount is
 * positive. With zero or a negative amount it handles no gestures and returns Unit at once.
 */
public final class SeekGestureHandler implements kotlin.jvm.functions.Function2<PointerInputScope, Continuation, Object> {
    public final long seekAmount;
    public final androidx.compose.runtime.MutableIntState interaction;
    public final MutableState visible;
    public final Function1 onSeek;

    public SeekGestureHandler(long millis, androidx.compose.runtime.MutableIntState interaction, MutableState value, Function1 action) {
        this.seekAmount = millis;
        this.interaction = interaction;
        this.visible = value;
        this.onSeek = action;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Unit result = Unit.INSTANCE;
        if (seekAmount > 0) {
            // The shared action classes choose their behaviour from the trailing number, so these
            // values must match the cases in those classes.
            EffectAction onTap = new EffectAction(interaction, visible, 1);
            PairAction onLongPress = new PairAction(9, onSeek, visible);
            StateResetAction onReset = new StateResetAction(visible, 18);
            MultiAction2 onPress = new MultiAction2(4, interaction, visible);
            Object r = DragGestureDetectorKt.detectHorizontalDragGestures(scope, (Function1) onTap, onLongPress, onReset, (kotlin.jvm.functions.Function2) onPress, continuation);
            CoroutineSingletons i = CoroutineSingletons.COROUTINE_SUSPENDED;
            // The suspended marker is passed up so the caller can resume detection later. Any
            // other result ends in Unit.
            if (r == i) {
                if (r == i) {
                    return r;
                }
            } else {
                r = result;
            }
        }
        return result;
    }
}
