package app.sports;

public final class FeedPageContinuation extends h9.c_2 {
    public int pageState;
    public B6.d_2 pageSource;
    public Object pageResult;
    public final DataSourceHolder dataSource;

    public FeedPageContinuation(DataSourceHolder dataSource, h9.c_2 d) {
        super(d);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object produceResult) {
        pageResult = produceResult;
        pageState |= Integer.MIN_VALUE; // marks this call as a resumption
        // Re-enters fetchPage with this object; the flag only adds the sign bit, leaving the low
        // bits of pageState unchanged.
        return dataSource.fetchPage(this);
    }
}
