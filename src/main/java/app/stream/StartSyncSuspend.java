package app.stream;

import android.content.Context;

/**
 * Hands a new LoadCoroutine to z9.C_2.x using the captured $scope.
 */
public final class StartSyncSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;
    public final androidx.compose.runtime.MutableState $primaryState;
    public final androidx.compose.runtime.MutableState $secondaryState;
    public final androidx.compose.runtime.MutableState $thirdState;
    public final kotlinx.coroutines.CoroutineScope $scope;

    /**
     * The order of $primaryState, $secondaryState and $thirdState is passed on unchanged to
     * LoadCoroutine.
     */
    public StartSyncSuspend(kotlinx.coroutines.CoroutineScope scope, Context context, androidx.compose.runtime.MutableState primaryState, androidx.compose.runtime.MutableState secondaryState, androidx.compose.runtime.MutableState thirdState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$scope = scope;
        this.$context = context;
        this.$primaryState = primaryState;
        this.$secondaryState = secondaryState;
        this.$thirdState = thirdState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new StartSyncSuspend(this.$scope, this.$context, this.$primaryState, this.$secondaryState, this.$thirdState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartSyncSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // Uses the captured $scope, not the scope given to invoke. That one only reaches create,
        // which ignores it.
        kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCoroutine(this.$context, this.$primaryState, this.$secondaryState, this.$thirdState));
        return kotlin.Unit.INSTANCE;
    }
}
