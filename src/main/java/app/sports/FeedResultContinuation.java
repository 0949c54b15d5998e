package app.sports;

public final class FeedResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int resultState;
    public Object resultValue;
    public final FeedRepository repository;

    public FeedResultContinuation(FeedRepository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object newResult) {
        resultValue = newResult;
        resultState |= Integer.MIN_VALUE; // marks this call as a resumption
        // Re-enters fetchLinks with null and false; only results other than the suspension marker
        // get wrapped in kotlin.Result.
        Object r = repository.fetchLinks(null, false, this);
        if (r == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return r; // propagate suspension
        // Result.box-impl has no name Java can write, so it is reached through a method handle.
        try {
            return java.lang.invoke.MethodHandles.publicLookup().findStatic(kotlin.Result.class, "box-impl", java.lang.invoke.MethodType.methodType(kotlin.Result.class, Object.class)).invoke(r);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
