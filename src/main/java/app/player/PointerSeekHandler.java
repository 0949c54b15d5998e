/*
 * Pointer-input block for a seek bar that listens for taps and passes each one to EffectAction
 * kind 2, which holds onSeek and the measured bar width. The press handler only returns Unit, and
 * no double-tap or long-press handler is given. If detectTapGestures suspends, the suspension
 * marker is returned so the coroutine resumes later; otherwise the block returns Unit.
 */
package app.player;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

/**
 * Passes pointer events to onSeek through EffectAction kind 2. Nothing is set up when durationMs
 * is zero or negative.
 */
public final class PointerSeekHandler implements kotlin.jvm.functions.Function2<PointerInputScope, Continuation, Object> {
    public final long durationMs;
    public final Function1 onSeek;
    public final androidx.compose.runtime.MutableIntState barWidth;

    public PointerSeekHandler(long durationMs, Function1 onSeek, androidx.compose.runtime.MutableIntState barWidth) {
        this.durationMs = durationMs;
        this.onSeek = onSeek;
        this.barWidth = barWidth;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Unit result = Unit.INSTANCE;
        // Without a positive length no detector is installed, so taps on the bar do nothing.
        if (durationMs > 0) {
            EffectAction onTap = new EffectAction(onSeek, barWidth, 2);
            Object r = TapGestureDetectorKt.detectTapGestures(scope, null, null, (press, offset, cont) -> Unit.INSTANCE, (Function1) onTap, continuation);
            if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return r;
            }
        }
        return result;
    }
}
