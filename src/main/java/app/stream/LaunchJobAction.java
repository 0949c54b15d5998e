package app.stream;

import android.content.Context;

/**
 * Builds a LoadCoroutine from the captured states and hands it to z9.C_2.x with $scope.
 */
public final class LaunchJobAction implements kotlin.jvm.functions.Function0 {
    public final Context $context;
    public final androidx.compose.runtime.MutableState $dismissState;
    public final androidx.compose.runtime.MutableState $primaryState;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $secondaryState;
    public final int $tag;

    public LaunchJobAction(kotlinx.coroutines.CoroutineScope scope, Context context, androidx.compose.runtime.MutableState primaryState, androidx.compose.runtime.MutableState secondaryState, androidx.compose.runtime.MutableState dismissState, int tag) {
        this.$tag = tag;
        this.$scope = scope;
        this.$context = context;
        this.$primaryState = primaryState;
        this.$secondaryState = secondaryState;
        this.$dismissState = dismissState;
    }

    @Override
    public final Object invoke() {
        // Both tags pass the same argument order. Any difference comes only from which states the
        // caller gave.
        switch (this.$tag) {
            case 0:
                kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCoroutine(this.$context, this.$primaryState, this.$secondaryState, this.$dismissState));
                return kotlin.Unit.INSTANCE;
            default:
                kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCoroutine(this.$context, this.$primaryState, this.$secondaryState, this.$dismissState));
                return kotlin.Unit.INSTANCE;
        }
    }
}
