/*
 * Int range whose equals, hashCode, isEmpty and toString look only at start and endInclusive,
 * never at the step given to the constructor; EMPTY is the shared 1..0 instance.
 */
package ranges;

public final class IntProgression extends IntRange implements ClosedRange {
    public static final IntProgression EMPTY;

    public IntProgression(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof IntProgression) {
            // Empty ranges are all equal, so EMPTY equals 5..3 with any step.
            if (!isEmpty() || !((IntProgression) object).isEmpty()) {
                IntProgression progression = (IntProgression) object;
                int otherStart = progression.start;
                int thisStart = this.start;
                if (!(thisStart == otherStart)) {
                    return false;
                }
                if (!(this.endInclusive == progression.endInclusive)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public Comparable getStart() {
        return this.start;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 1..10 this gives 1*31 + 10 = 41; large bounds wrap around int.
        return this.start * 31 + this.endInclusive;
    }

    @Override
    public boolean isEmpty() {
        return this.start > this.endInclusive;
    }

    @Override
    public Comparable getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }

    static {
        // With 1..0, isEmpty is true, so EMPTY hashes to -1.
        EMPTY = new IntProgression(1, 0, 1);
    }
}
