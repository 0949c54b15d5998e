package app.sports;

public final class SearchContinuation extends h9.c_2 {
    public int label;
    public String query;
    public Object result;

    public SearchContinuation(f9.c_2 completion) {
        super(completion);
    }

    @Override public final Object invokeSuspend(Object result2) {
        // Static re-entry: search gets null as its first argument, plus this object.
        result = result2; label |= Integer.MIN_VALUE; return ScoreboardRepository.search(null, this);
    }
}
