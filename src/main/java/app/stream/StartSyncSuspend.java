package app.stream;

import android.content.Context;

/**
 * Hands a new LoadCoroutine to z9.C_2.x using the captured $scope.
 */
public final class StartSyncSuspend extends h9.i_2 implements o9.e_2 {
    public final Context $context;
    public final Z.W_2 $primaryState;
    public final Z.W_2 $secondaryState;
    public final Z.W_2 $thirdState;
    public final z9.A_2 $scope;

    /**
     * The order of $primaryState, $secondaryState and $thirdState is passed on unchanged to
     * LoadCoroutine.
     */
    public StartSyncSuspend(z9.A_2 scope, Context context, Z.W_2 primaryState, Z.W_2 secondaryState, Z.W_2 thirdState, f9.c_2 completion) {
        super(2, completion);
        this.$scope = scope;
        this.$context = context;
        this.$primaryState = primaryState;
        this.$secondaryState = secondaryState;
        this.$thirdState = thirdState;
    }

    @Override
    public final f9.c_2 create(Object value, f9.c_2 completion) {
        return new StartSyncSuspend(this.$scope, this.$context, this.$primaryState, this.$secondaryState, this.$thirdState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartSyncSuspend) create((z9.A_2) scope, (f9.c_2) completion)).invokeSuspend(b9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g9.a_2 coroutineSingletons = g9.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.K(result);
        // Uses the captured $scope, not the scope given to invoke. That one only reaches create,
        // which ignores it.
        z9.C_2.x(this.$scope, null, new LoadCoroutine(this.$context, this.$primaryState, this.$secondaryState, this.$thirdState, null), 3);
        return b9.z_2.a;
    }
}
