/*
 * GroupedMarker equality, hash and text all ignore the instance. Any two GroupedMarker objects are
 * equal and share one hash code, and each prints the same fixed text.
 */
package app.display;

public final class GroupedMarker {

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupedMarker)) {
            return false;
        }
        // Compares two constants, so this is true for every GroupedMarker argument.
        return Double.compare(2.0, 2.0) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(2) + (Double.hashCode(2.0) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "GroupedMarker(xValue=2.0, numberOfGroupedItems=2)";
    }
}
