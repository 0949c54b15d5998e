package app.sports;

public final class SearchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public String query;
    public Object result;

    public SearchContinuation(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    @Override public final Object invokeSuspend(Object newResult) {
        // Static re-entry: loadScoreboard gets null as its first argument, plus this object.
        result = newResult; label |= Integer.MIN_VALUE; return ScoreboardRepository.INSTANCE.loadScoreboard(null, this);
    }
}
