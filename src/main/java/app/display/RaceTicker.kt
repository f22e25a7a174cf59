/*
 * Chart marker with race name, optional city, distance text and duration.
 */
package app.display

data class RaceTicker(
    val raceName: String,
    val city: String?,
    val distance: String,
    val duration: Long,
) : ChartMarker()
