package app.display

/**
 * Graph point; pointDrawable is null when no marker drawable is drawn.
 */
data class DataPoint(
    val x: Double,
    val y: Double,
    val pointDrawable: Int?
) {
    /** The x value under the name the bar chart (app/barchart) reads. */
    val xCoordinate: Double get() = x

    /** The y value under the name the bar chart reads. */
    val yCoordinate: Double get() = y
}
