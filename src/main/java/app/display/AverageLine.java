/*
 * Value type for an average line at the fixed x value 6.5. Every instance equals every other
 * instance and they all share one hash.
 */
package app.display;

public final class AverageLine {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AverageLine) && Double.compare(6.5, 6.5) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(6.5);
    }

    public final String toString() {
        return "AverageLine(xValue=6.5)";
    }
}
