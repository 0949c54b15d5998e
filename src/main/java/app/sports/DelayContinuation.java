package app.sports;

public final class DelayContinuation extends h9.c_2 {
    public int label;
    public long timestamp;
    public Object result;
    public final ScoreboardRepository repository;

    public DelayContinuation(ScoreboardRepository repository, h9.c_2 completion) { super(completion); this.repository = repository; }

    @Override public final Object invokeSuspend(Object result2) {
        // Re-enters refresh with false and this object after saving the result and setting the
        // sign bit.
        result = result2; label |= Integer.MIN_VALUE; return repository.refresh(false, this);
    }
}
