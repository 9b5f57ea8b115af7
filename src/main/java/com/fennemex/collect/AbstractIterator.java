/*
 * Iterator whose subclass supplies elements one at a time from computeNext. hasNext fetches and
 * caches one element ahead, and next hands that element out and marks the cache empty again.
 */
package com.fennemex.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 只需实现{@link #computeNext()}的迭代器, 没有更多元素时在computeNext中返回{@link #endOfData()}.
 */
public abstract class AbstractIterator<T> implements Iterator<T> {
    private enum State { READY, NOT_READY, DONE }

    private State state = State.NOT_READY;
    private T next;

    protected AbstractIterator() {}

    /** 返回下一个元素; 没有时返回{@code endOfData()}. */
    protected abstract T computeNext();

    protected final T endOfData() {
        state = State.DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        // computeNext runs only when nothing is cached, so calling hasNext several times does not
        // skip elements.
        if (state == State.NOT_READY) {
            next = computeNext();
            // If computeNext called endOfData, state is already DONE; leaving it there keeps
            // hasNext false from then on.
            if (state != State.DONE) {
                state = State.READY;
            }
        }
        return state == State.READY;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = State.NOT_READY;
        T result = next;
        next = null;
        return result;
    }
}
