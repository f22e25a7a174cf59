/*
 * Formats a duration given as days, hours, minutes and seconds into a string. Each flag that is
 * false folds its unit into the next smaller one, so a false hideDays adds the days to the hours.
 * Each flag that is true keeps its unit as its own leading %02d field. The built colon-separated
 * format is used unless a pattern is given, and the pattern gets the same arguments.
 */
package app.lifecycle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import functions.Function5;

public final class DurationFormatter implements Function5 {
    public final boolean hideDays;
    public final boolean hideHours;
    public final boolean hideMinutes;
    public final String pattern;

    public DurationFormatter(String pattern, boolean z, boolean z2, boolean z3) {
        this.pattern = pattern;
        this.hideDays = z;
        this.hideHours = z2;
        this.hideMinutes = z3;
    }

    @Override
    public final Object format(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable) {
        String str;

		// Days arrive as a Long and the other three values as Integer, and all four are widened to
		// long.
		long daysValue = (long)(Long) obj;
		long hoursValue = (long)(Integer) obj2;
		long minutesValue = (long)(Integer) obj3;
		long secondsValue = (long)(Integer) obj4;
        ((Integer) serializable).getClass();
        // Folding cascades. With all flags false, 0 days, 1 hour, 2 minutes and 3 seconds become
        // 3723 seconds, and the output is "3723".
        if (!this.hideDays) {
            hoursValue += TimeUnit.DAYS.toHours(daysValue);
        }
        if (!this.hideHours) {
            minutesValue += TimeUnit.HOURS.toMinutes(hoursValue);
        }
        if (!this.hideMinutes) {
            secondsValue += TimeUnit.MINUTES.toSeconds(minutesValue);
        }
        ArrayList arrayList = new ArrayList();
        if (this.hideDays) {
            str = "%02d:";
            arrayList.add((Long) obj);
        } else {
            str = "";
        }
        if (this.hideHours) {
            str = str + "%02d:";
            arrayList.add(Long.valueOf(hoursValue));
        }
        if (this.hideMinutes) {
            str = str + "%02d:";
            arrayList.add(Long.valueOf(minutesValue));
        }
        // Seconds are always the last field. With hideDays false and both other flags true, 1 day,
        // 2 hours, 3 minutes and 4 seconds give "%02d:%02d:%02d" with 26, 3 and 4, which prints
        // "26:03:04".
        String str2 = str + "%02d";
        arrayList.add(Long.valueOf(secondsValue));
        Object[] array = arrayList.toArray(new Object[0]);
        String str3 = this.pattern;
        if (str3 == null) {
            str3 = str2;
        }
        Object[] copyOf = Arrays.copyOf(array, array.length);
        return String.format(str3, Arrays.copyOf(copyOf, copyOf.length));
    }
}
