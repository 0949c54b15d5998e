package app.sports;

public final class DelayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public long timestamp;
    public Object result;
    public final ScoreboardRepository repository;

    public DelayContinuation(ScoreboardRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) { super(completion); this.repository = repository; }

    @Override public final Object invokeSuspend(Object newResult) {
        // Re-enters refreshGames with false and this object after saving the result and setting the
        // sign bit.
        result = newResult; label |= Integer.MIN_VALUE; return repository.refreshGames(false, this);
    }
}
