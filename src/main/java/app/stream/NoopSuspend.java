package app.stream;

/**
 * Keeps the captured state across create and invoke.
 */
public final class NoopSuspend extends h9.i_2 implements o9.e_2 {
    public final Z.W_2 state;

    public NoopSuspend(Z.W_2 state, f9.c_2 completion) {
        super(2, completion);
        this.state = state;
    }

    @Override
    public final f9.c_2 create(Object value, f9.c_2 completion) {
        return new NoopSuspend(this.state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NoopSuspend) create((z9.A_2) scope, (f9.c_2) completion)).invokeSuspend(b9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body finishes at once and always returns b9.z_2.a.
        g9.a_2 coroutineSingletons = g9.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.K(result);
        return b9.z_2.a;
    }
}
