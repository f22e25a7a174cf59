/*
 * Read-only range given by a start, an inclusive end and an emptiness test.
 */
package ranges;

public interface ClosedRange {
    Comparable getStart();

    boolean isEmpty();

    Comparable getEndInclusive();
}
