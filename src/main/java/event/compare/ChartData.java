/*
 * Fixed sample data for a chart: a list of positions, a list of values, and two two-element lists
 * named range and marker. All four are built once when the class loads.
 */
package event.compare;

import lists.ListUtils;

import java.util.List;

public abstract class ChartData {

    public static final List samplePositions;

    public static final List sampleValues;

    public static final List sampleRange;

    public static final List sampleMarker;

    static {
        // Holds 13 positions, from 0 to 14 with 2 and 10 left out.
        samplePositions = ListUtils.listOf(Double.valueOf(0.0d), Double.valueOf(1.0d), Double.valueOf(3.0d), Double.valueOf(4.0d), Double.valueOf(5.0d), Double.valueOf(6.0d), Double.valueOf(7.0d), Double.valueOf(8.0d), Double.valueOf(9.0d), Double.valueOf(11.0d), Double.valueOf(12.0d), Double.valueOf(13.0d), Double.valueOf(14.0d));
        // Holds 15 values, rising to a peak of 16.2 at index 7 and then falling to 1.8. The list
        // is two entries longer than samplePositions.
        sampleValues = ListUtils.listOf(Double.valueOf(0.9d), Double.valueOf(2.4d), Double.valueOf(3.6d), Double.valueOf(5.5d), Double.valueOf(12.9d), Double.valueOf(15.1d), Double.valueOf(15.8d), Double.valueOf(16.2d), Double.valueOf(14.9d), Double.valueOf(11.3d), Double.valueOf(9.7d), Double.valueOf(6.1d), Double.valueOf(5.4d), Double.valueOf(3.5d), Double.valueOf(1.8d));
        sampleRange = ListUtils.listOf(Double.valueOf(2.0d), Double.valueOf(10.0d));
        sampleMarker = ListUtils.listOf(Double.valueOf(6.0d), Double.valueOf(10.5d));
    }
}
