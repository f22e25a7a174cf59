/*
 * Immutable pair of a distance and an elevation, compared and hashed by value.
 */
package app.display;

public final class ElevationPoint {
    public final double distance;
    public final double elevation;

    public ElevationPoint(double d, double d2) {
        this.distance = d;
        this.elevation = d2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElevationPoint)) {
            return false;
        }
        ElevationPoint elevationPoint = (ElevationPoint) obj;
        // Double.compare, unlike ==, makes NaN equal to NaN and treats 0.0 and -0.0 as different.
        // This keeps equals consistent with Double.hashCode.
        return Double.compare(this.distance, elevationPoint.distance) == 0 && Double.compare(this.elevation, elevationPoint.elevation) == 0;
    }

    public final int hashCode() {
        // The hash is 31 times the distance hash plus the elevation hash, so swapping the two
        // values usually changes it.
        return Double.hashCode(this.elevation) + (Double.hashCode(this.distance) * 31);
    }

    public final String toString() {
        return "ElevationPoint(distance=" + this.distance + ", elevation=" + this.elevation + ")";
    }
}
