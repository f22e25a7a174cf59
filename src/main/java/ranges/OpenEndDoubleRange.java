/*
 * Half-open double range from start up to but excluding endExclusive: contains tests a Number
 * against it, and every range without start < endExclusive counts as empty for equals and
 * hashCode.
 */
package ranges;

public final class OpenEndDoubleRange {
    public final double start;
    public final double endExclusive;

    public OpenEndDoubleRange(double start, double endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    public boolean contains(Comparable comparable) {
        // Casts to Number; 2.0 is not in 1.0..<2.0, and NaN is never contained because both
        // comparisons fail.
        double value = ((Number) comparable).doubleValue();
        return value >= this.start && value < this.endExclusive;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof OpenEndDoubleRange) {
            double thisStart = this.start;
            double thisEnd = this.endExclusive;
            // Two empty ranges are equal regardless of their bounds
            if (!(thisStart < thisEnd)) {
                OpenEndDoubleRange range = (OpenEndDoubleRange) object;
                if (!(range.start < range.endExclusive)) {
                    return true;
                }
            }
            OpenEndDoubleRange range = (OpenEndDoubleRange) object;
            // Reached when at least one side is non-empty; the bounds are compared with plain ==.
            return thisStart == range.start && thisEnd == range.endExclusive;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        double start = this.start;
        double end = this.endExclusive;
        // Empty ranges, including any with a NaN bound, all hash to -1, matching equals.
        if (!(start < end)) {
            return -1;
        }
        int result = Double.hashCode(start) * 31;
        return result + Double.hashCode(end);
    }

    @Override
    public String toString() {
        return this.start + "..<" + this.endExclusive;
    }
}
