/*
 * Closed range of doubles whose equals and hashCode treat every empty range as the same value; the
 * bounds are boxed on read and lessThanOrEqual compares any two Numbers as doubles.
 */
package ranges;

public final class DoubleRange implements ComparableRange {
    public final double start;
    public final double endInclusive;

    public DoubleRange(double start, double endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {
        // Both arguments are cast to Number, so Integer 1 against Double 1.0 gives true, and a
        // non-Number throws ClassCastException.
        return ((Number) comparable).doubleValue() <= ((Number) comparable2).doubleValue();
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof DoubleRange) {
            // Bounds are compared only when either side is non-empty, so 2.0..1.0 equals 5.0..0.0.
            if (!isEmpty() || !((DoubleRange) object).isEmpty()) {
                DoubleRange range = (DoubleRange) object;
                double otherStart = range.start;
                double thisStart = this.start;
                if (!(thisStart == otherStart)) {
                    return false;
                }
                if (!(this.endInclusive == range.endInclusive)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public Comparable getStart() {
        return Double.valueOf(this.start);
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        int result = Double.hashCode(this.start) * 31;
        return result + Double.hashCode(this.endInclusive);
    }

    @Override
    public boolean isEmpty() {
        // Written as a negated <= so that a NaN bound counts as empty: NaN..1.0 and 0.0..NaN both
        // are.
        return !(this.start <= this.endInclusive);
    }

    @Override
    public Comparable getEndInclusive() {
        return Double.valueOf(this.endInclusive);
    }

    @Override
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
