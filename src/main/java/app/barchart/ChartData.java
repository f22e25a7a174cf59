/*
 * Wraps a list of chart data points; equality, hash code and text all come from that list's
 * contents.
 */
package app.barchart;

import java.util.ArrayList;

public final class ChartData {
    public final ArrayList dataPoints;

    public ChartData(ArrayList arrayList) {
        // The list is kept as given, not copied, so later changes to it alter equals and hashCode
        // results.
        this.dataPoints = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ChartData) && this.dataPoints.equals(((ChartData) obj).dataPoints);
        }
        return true;
    }

    public final int hashCode() {
        return this.dataPoints.hashCode();
    }

    public final String toString() {
        return "ChartData(dataPoints=" + this.dataPoints + ")";
    }
}
