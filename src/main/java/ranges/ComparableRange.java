/*
 * Extends ClosedRange with a test of whether one bound value is at most another.
 */
package ranges;

public interface ComparableRange extends ClosedRange {
    boolean lessThanOrEqual(Comparable comparable, Comparable comparable2);
}
