/*
 * Holds the paused state of LogoRepository.fetchLogos, which walks an iterator; the iterator, key,
 * name, time and index fields carry the loop's progress between resumes.
 */
package app.sports;

import java.util.Iterator;

public final class IteratorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int iterState;
    public Iterator iterator;
    public Object iterResult;
    public String iterKey;
    public String iterName;
    public long iterTime;
    public int iterIndex;
    public final LogoRepository repository;

    public IteratorContinuation(LogoRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override public final Object invokeSuspend(Object newResult) {
        // The result is stored and the sign bit set before fetchLogos is called again with this
        // object.
        iterResult = newResult; iterState |= Integer.MIN_VALUE; return repository.fetchLogos(this);
    }
}
