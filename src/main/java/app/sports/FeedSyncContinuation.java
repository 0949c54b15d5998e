package app.sports;

public final class FeedSyncContinuation extends h9.c_2 {
    public int syncState;
    public B6.d_2 syncPage;
    public Object syncResult;
    public final DataSourceHolder dataSource;

    public FeedSyncContinuation(DataSourceHolder dataSource, h9.c_2 d) {
        super(d);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object produceResult) {
        syncResult = produceResult;
        syncState |= Integer.MIN_VALUE; // marks this call as a resumption
        // Re-enters sync with this object; the flag only adds the sign bit, leaving the low bits
        // of syncState unchanged.
        return dataSource.sync(this);
    }
}
