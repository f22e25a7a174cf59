/*
 * Immutable pair of float coordinates with value equality, a matching hash code and readable text.
 */
package app.barchart;

public final class ChartPosition {
    public final float xPosition;
    public final float yPosition;

    public ChartPosition(float f, float f2) {
        this.xPosition = f;
        this.yPosition = f2;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare makes NaN equal NaN, but 0.0f differs from -0.0f, unlike ==.
            return (obj instanceof ChartPosition) && Float.compare(this.xPosition, ((ChartPosition) obj).xPosition) == 0 && Float.compare(this.yPosition, ((ChartPosition) obj).yPosition) == 0;
        }
        return true;
    }

    public final int hashCode() {
        // Agrees with equals because Float.hashCode uses the same bit patterns; e.g. (0f, 0f)
        // hashes to 0.
        return Float.hashCode(this.yPosition) + (Float.hashCode(this.xPosition) * 31);
    }

    public final String toString() {
        return "ChartPosition(xPosition=" + this.xPosition + ", yPosition=" + this.yPosition + ")";
    }
}
