/*
 * Closed range of floats: bounds are boxed on read, lessThanOrEqual compares any two Numbers as
 * floats, and all empty ranges compare equal and hash to -1.
 */
package ranges;

public final class FloatRange implements ComparableRange {
    public final float start;
    public final float endInclusive;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {
        // Compared after floatValue(), so a Double argument loses precision first; a non-Number
        // throws ClassCastException.
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof FloatRange) {
            // Two empty ranges skip the bound checks and are equal; an empty and a non-empty range
            // fall through and differ on some bound.
            if (!isEmpty() || !((FloatRange) object).isEmpty()) {
                FloatRange range = (FloatRange) object;
                float otherStart = range.start;
                float thisStart = this.start;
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
        return Float.valueOf(this.start);
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Start hash times 31 plus end hash, wrapping on int overflow.
        int result = Float.hashCode(this.start) * 31;
        return result + Float.hashCode(this.endInclusive);
    }

    @Override
    public boolean isEmpty() {
        return !(this.start <= this.endInclusive);
    }

    @Override
    public Comparable getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    @Override
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
