/*
 * Closed long range with step 1 that iterates through LongProgressionIterator, reports empty when
 * first > last, and treats all empty ranges as equal with hash -1.
 */
package ranges;

import java.util.Iterator;

public final class LongRange implements ClosedRange, Iterable, kotlin.jvm.internal.markers.KMappedMarker {
    public final long step;
    public final long last;
    public final long first;

    public LongRange(long a, long b) {
        this.first = a;
        
        // Align the last element to the step (always 1 here)
        if (a < b) {
            long lastMod = b % 1L;
            if (lastMod < 0) {
                lastMod += 1L;
            }
            long firstMod = a % 1L;
            if (firstMod < 0) {
                firstMod += 1L;
            }
            long difference = lastMod - firstMod;
            long offset = difference % 1L;
            if (offset < 0) {
                offset += 1L;
            }
            b -= offset;
        }
        
        // Every value mod 1 is 0, so offset is 0 and b is unchanged: 3..7 keeps 7, and when a >= b
        // the alignment is skipped with the same result.
        this.last = b;
        this.step = 1L;
        
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof LongRange) {
            // Only when either side is non-empty are first and last compared, so 9..2 equals 4..1.
            if (!isEmpty() || !((LongRange) object).isEmpty()) {
                long otherFirst = ((LongRange) object).first;
                long thisFirst = this.first;
                if (!(thisFirst == otherFirst)) {
                    return false;
                }
                long otherLast = ((LongRange) object).last;
                if (!(this.last == otherLast)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public Comparable getStart() {
        return this.first;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        long a = this.first;
        // Each bound is folded to its low 32 bits by xoring in the high half; 1..2 hashes to 1*31
        // + 2 = 33.
        long firstBits = a ^ a >>> 32;
        long scaled = firstBits * 31L;
        long lastBits = this.last;
        lastBits ^= lastBits >>> 32;
        long combined = scaled + lastBits;
        return (int) combined;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public Iterator iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step);
    }

    @Override
    public Comparable getEndInclusive() {
        // Returned boxed, as first is from getStart.
        return this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }
}
