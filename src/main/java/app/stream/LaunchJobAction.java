/*
 * Serves as a click callback that starts background loading in a given coroutine scope without
 * making the caller wait. invoke returns right after launch, and the LoadCoroutine then works with
 * the checking, status and checked states. Both tag branches launch the same coroutine, so $tag
 * has no effect.
 */
package app.stream;

import android.content.Context;

/**
 * Builds a LoadCoroutine from the captured states and hands it to BuildersKt.launch with $scope.
 */
public final class LaunchJobAction implements kotlin.jvm.functions.Function0 {
    public final Context $context;
    public final androidx.compose.runtime.MutableState $checked;
    public final androidx.compose.runtime.MutableState $checking;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $status;
    public final int $tag;

    public LaunchJobAction(kotlinx.coroutines.CoroutineScope scope, Context context, androidx.compose.runtime.MutableState checking, androidx.compose.runtime.MutableState status, androidx.compose.runtime.MutableState checked, int tag) {
        this.$tag = tag;
        this.$scope = scope;
        this.$context = context;
        this.$checking = checking;
        this.$status = status;
        this.$checked = checked;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                // Each invoke launches a new, independent coroutine. Nothing cancels or checks an
                // earlier one, so repeated taps can run several loads at once.
                kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCoroutine(this.$context, this.$checking, this.$status, this.$checked));
                return kotlin.Unit.INSTANCE;
            default:
                kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCoroutine(this.$context, this.$checking, this.$status, this.$checked));
                return kotlin.Unit.INSTANCE;
        }
    }
}
