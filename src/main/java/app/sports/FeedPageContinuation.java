package app.sports;

public final class FeedPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int pageState;
    public kotlinx.coroutines.sync.Mutex pageSource;
    public Object pageResult;
    public final DataSourceHolder dataSource;

    public FeedPageContinuation(DataSourceHolder dataSource, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object newResult) {
        pageResult = newResult;
        pageState |= Integer.MIN_VALUE; // marks this call as a resumption
        // Re-enters loadData with this object; the flag only adds the sign bit, leaving the low
        // bits of pageState unchanged.
        return dataSource.loadData(this);
    }
}
