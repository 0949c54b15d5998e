package app.sports;

public final class StreamContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public LeagueExtras extras;
    public String name;
    public boolean flag;
    public long timestamp;
    public Object result;
    public final LeagueRepository repository;

    public StreamContinuation(LeagueRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) { super(completion); this.repository = repository; }

    @Override public final Object invokeSuspend(Object newResult) {
        // Re-enters fetchLeague with null and false; extras, name, flag and timestamp are kept in
        // this object's fields.
        result = newResult; label |= Integer.MIN_VALUE; return repository.fetchLeague(null, false, this);
    }
}
