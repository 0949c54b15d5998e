package app.sports;

public final class FeedRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int refreshState;
    public Object refreshResult;
    public final DataSourceHolder dataSource;

    public FeedRefreshContinuation(DataSourceHolder dataSource, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object newResult) {
        refreshResult = newResult;
        refreshState |= Integer.MIN_VALUE; // marks this call as a resumption
        // Re-enters load with this object, which now holds the new result and the flagged
        // refreshState.
        return dataSource.load(this);
    }
}
