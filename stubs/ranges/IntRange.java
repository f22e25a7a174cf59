/*
 * Stand-in: the base of ranges.IntProgression (Kotlin's int progression, whose fields it reads as
 * start, endInclusive and step): the last element is the last one reachable from start by step,
 * and its iterator walks from start to it.
 */
package ranges;

import java.util.Iterator;

public abstract class IntRange implements Iterable<Integer>, kotlin.jvm.internal.markers.KMappedMarker {
    public final int start;
    public final int endInclusive;
    public final int step;

    public IntRange(int start, int endInclusive, int step) {
        this.start = start;
        this.endInclusive = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(start, endInclusive, step);
    }
}
