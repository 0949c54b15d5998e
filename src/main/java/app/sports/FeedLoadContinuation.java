/*
 * Holds the paused state of DataSourceHolder.load: the saved resume value, the flag bits and the
 * fields that load keeps between its calls.
 */
package app.sports;

public final class FeedLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex pendingPage;
    public boolean isLoaded;
    public int state;
    public int flags;
    public Object result;
    public final DataSourceHolder dataSource;

    public FeedLoadContinuation(DataSourceHolder dataSource, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object newResult) {
        result = newResult;
        // Must run after result is stored, because load reads both from this same object.
        flags |= Integer.MIN_VALUE; // marks this call as a resumption
        // load gets this object back, not a new one, so pendingPage, isLoaded and state keep their
        // values across the pause.
        return dataSource.load(this);
    }
}
