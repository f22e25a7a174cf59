/*
 * Yields ints from first by step until last, with hasNext showing whether last has yet been
 * returned.
 */
package ranges;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends kotlin.collections.IntIterator {
    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // last must be first plus a whole number of steps: with 1, 5, step 2 this yields 1, 3, 5,
        // and a further call throws NoSuchElementException.
        if (value == this.last) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = value + this.step;
        }
        return value;
    }
}
