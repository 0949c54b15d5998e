/*
 * Pointer-input block for horizontal scrubbing on a seek bar, installed only for a positive
 * durationMs. It builds four callbacks from the shared barWidth and dragFraction state: drag
 * start, drag end, drag cancel and per-move. Only the end callback also holds onSeek. These are
 * handed to detectHorizontalDragGestures, whose suspension marker is passed back to the caller.
 */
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
 * Pointer handler that sets up horizontal drag detection only when durationMs is
 * positive. With zero or a negative amount it handles no gestures and returns Unit at once.
 */
public final class SeekGestureHandler implements kotlin.jvm.functions.Function2<PointerInputScope, Continuation, Object> {
    public final long durationMs;
    public final androidx.compose.runtime.MutableIntState barWidth;
    public final MutableState dragFraction;
    public final Function1 onSeek;

    public SeekGestureHandler(long durationMs, androidx.compose.runtime.MutableIntState barWidth, MutableState dragFraction, Function1 onSeek) {
        this.durationMs = durationMs;
        this.barWidth = barWidth;
        this.dragFraction = dragFraction;
        this.onSeek = onSeek;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Unit result = Unit.INSTANCE;
        if (durationMs > 0) {
            // Each callback is rebuilt on every run of this block, but all of them share the same
            // state objects, so updates made during a drag are visible to the end and cancel
            // callbacks.
            EffectAction onDragStart = new EffectAction(barWidth, dragFraction, 1);
            PairAction onDragEnd = new PairAction(9, onSeek, dragFraction);
            StateResetAction onDragCancel = new StateResetAction(dragFraction, 18);
            MultiAction2 onHorizontalDrag = new MultiAction2(4, barWidth, dragFraction);
            // The fourth callback is cast to Function2, the shape the detector expects for
            // per-move events.
            Object r = DragGestureDetectorKt.detectHorizontalDragGestures(scope, (Function1) onDragStart, onDragEnd, onDragCancel, (kotlin.jvm.functions.Function2) onHorizontalDrag, continuation);
            CoroutineSingletons i = CoroutineSingletons.COROUTINE_SUSPENDED;
            // When the detector suspends, the marker is returned so the coroutine resumes later.
            // Otherwise the method returns Unit.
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
