package app.display

/**
 * Graph point; pointDrawable is null when no marker drawable is drawn.
 */
data class DataPoint(
    val x: Double,
    val y: Double,
    val pointDrawable: Int?
)
