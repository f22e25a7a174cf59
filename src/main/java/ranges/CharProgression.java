/*
 * Iterates chars from first to last with step 1 through CharProgressionIterator.
 */
package ranges;

import java.util.Iterator;

public abstract class CharProgression implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
    public final char first;
    public final char last;
    public final int step;

    public CharProgression(char first, char last) {
        this.first = first;
        // Last value actually reached when stepping from first towards last
        int lastElement = kotlin.internal.ProgressionUtilKt.getProgressionLastElement((int) first, (int) last, 1);
        this.last = (char) lastElement;
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        return new kotlin.ranges.CharProgressionIterator(this.first, this.last, this.step);
    }
}
