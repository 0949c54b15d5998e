package app.sports;

public final class FeedSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int syncState;
    public kotlinx.coroutines.sync.Mutex syncPage;
    public Object syncResult;
    public final DataSourceHolder dataSource;

    public FeedSyncContinuation(DataSourceHolder dataSource, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object newResult) {
        syncResult = newResult;
        syncState |= Integer.MIN_VALUE; // marks this call as a resumption
        // Re-enters loadExtraTopics with this object; the flag only adds the sign bit, leaving the low bits
        // of syncState unchanged.
        return dataSource.loadExtraTopics(this);
    }
}
