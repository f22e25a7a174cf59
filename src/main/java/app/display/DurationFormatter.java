/*
 * Turns hour, minute and second counts into zero-padded clock text with String.format.
 */
package app.display;

import format.DurationFormat;

import java.io.Serializable;
import java.util.Arrays;

public final class DurationFormatter implements DurationFormat {
    @Override
    public final Object formatDuration(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable) {
        // The first argument is ignored. The next three must be Integers, or the casts throw
        // ClassCastException.
        int intValue = ((Integer) obj2).intValue();
        int intValue2 = ((Integer) obj3).intValue();
        int intValue3 = ((Integer) obj4).intValue();
        // the hours part is left out when there are no hours
        if (intValue <= 0) {
            // %02d only pads, so a value such as 125 minutes prints in full as 125 and is never
            // wrapped.
            return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(intValue2), Integer.valueOf(intValue3)}, 2));
        } else {
            // For example, 1, 5, 9 gives 01:05:09, while 0, 5, 9 takes the branch above and gives
            // 05:09.
            return String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(intValue), Integer.valueOf(intValue2), Integer.valueOf(intValue3)}, 3));
        }
    }
}
