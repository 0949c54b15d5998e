package app.stream;

import app.sports.SportEvent;

/**
 * Clears flagState when resultState holds no event. A fresh instance is built per invoke.
 */
public final class ResetFlagSuspend extends h9.i_2 implements o9.e_2 {
    public final Z.W_2 resultState;
    public final Z.W_2 flagState;

    public ResetFlagSuspend(Z.W_2 resultState, Z.W_2 flagState, f9.c_2 completion) {
        super(2, completion);
        this.resultState = resultState;
        this.flagState = flagState;
    }

    @Override
    public final f9.c_2 create(Object value, f9.c_2 completion) {
        return new ResetFlagSuspend(this.resultState, this.flagState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetFlagSuspend) create((z9.A_2) scope, (f9.c_2) completion)).invokeSuspend(b9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g9.a_2 coroutineSingletons = g9.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.K(result);
        // Only a null result clears the flag. A non-null SportEvent leaves flagState unchanged,
        // whether it is true or false.
        if (((SportEvent) this.resultState.getValue()) == null) {
            this.flagState.setValue(Boolean.FALSE);
        }
        return b9.z_2.a;
    }
}
