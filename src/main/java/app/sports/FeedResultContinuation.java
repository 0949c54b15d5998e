package app.sports;

public final class FeedResultContinuation extends h9.c_2 {
    public int resultState;
    public Object resultValue;
    public final FeedRepository repository;

    public FeedResultContinuation(FeedRepository repository, h9.c_2 d) {
        super(d);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object produceResult) {
        resultValue = produceResult;
        resultState |= Integer.MIN_VALUE; // marks this call as a resumption
        // Re-enters fetchLinks with null and false; only results other than the suspension marker
        // get wrapped in b9.m_2.
        Object r = repository.fetchLinks(null, false, this);
        if (r == g9.a_2.COROUTINE_SUSPENDED) return r; // propagate suspension
        return new b9.m_2(r);
    }
}
