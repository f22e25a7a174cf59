/*
 * Read-only iterator over longs from first by step to last, returning each value boxed from next()
 * and rejecting remove().
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LongProgressionIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final long step;
    public final long last;
    public boolean hasNext;
    public long next;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;
        // Positive steps need first <= last, others first >= last; with nothing to yield, next is
        // set to last and the first next() throws.
        this.hasNext = step > 0L ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public Object next() {
        long value = this.next;
        if (value == this.last) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            // Stepping stops only on exact equality with last, so last must be reachable from
            // first in whole steps.
            this.next = value + this.step;
        }
        return value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
