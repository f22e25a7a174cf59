/*
 * Value pair of an int index and a float fraction, compared and hashed by both.
 */
package app.display;

public final class IndexWithFraction {
    public final int index;
    public final float fraction;

    /**
     * The constructor takes the fraction first and the index second, the reverse of the field
     * order, so callers must pass (fraction, index).
     */
    public IndexWithFraction(float f, int i) {
        this.index = i;
        this.fraction = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexWithFraction)) {
            return false;
        }
        IndexWithFraction indexWithFraction = (IndexWithFraction) obj;
        if (this.index != indexWithFraction.index) {
            return false;
        }
        // Float.compare makes NaN fractions equal each other and separates 0.0f from -0.0f, which
        // matches Float.hashCode.
        return Float.compare(this.fraction, indexWithFraction.fraction) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.fraction) + (Integer.hashCode(this.index) * 31);
    }

    public final String toString() {
        return "IndexWithFraction(index=" + this.index + ", fraction=" + this.fraction + ")";
    }
}
