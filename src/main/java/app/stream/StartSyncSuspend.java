/*
 * Runs as a coroutine body whose only job is to start a second coroutine that does the loading, so
 * this body finishes as soon as launch returns. The child is launched in the captured $scope, not
 * in the scope this body runs in, so its lifetime follows $scope. Cancelling the starting
 * coroutine therefore does not cancel the load.
 */
package app.stream;

import android.content.Context;

/**
 * Hands a new LoadCoroutine to BuildersKt.launch using the captured $scope.
 */
public final class StartSyncSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;
    public final androidx.compose.runtime.MutableState $checking;
    public final androidx.compose.runtime.MutableState $status;
    public final androidx.compose.runtime.MutableState $checked;
    public final kotlinx.coroutines.CoroutineScope $scope;

    /**
     * The order of $checking, $status and $checked is passed on unchanged to
     * LoadCoroutine.
     */
    public StartSyncSuspend(kotlinx.coroutines.CoroutineScope scope, Context context, androidx.compose.runtime.MutableState checking, androidx.compose.runtime.MutableState status, androidx.compose.runtime.MutableState checked, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$scope = scope;
        this.$context = context;
        this.$checking = checking;
        this.$status = status;
        this.$checked = checked;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new StartSyncSuspend(this.$scope, this.$context, this.$checking, this.$status, this.$checked, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument goes only to create, which ignores it; the launch below always uses
        // $scope.
        return ((StartSyncSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // EmptyCoroutineContext adds nothing, so the child takes its dispatcher and job from
        // $scope, and CoroutineStart.DEFAULT schedules it at once.
        kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCoroutine(this.$context, this.$checking, this.$status, this.$checked));
        return kotlin.Unit.INSTANCE;
    }
}
