/*
 * Holds a bar graph's points, markers and optional average line; all default empty or null.
 */
package app.display

data class BarGraphData(
    val dataPoints: List<DataPoint> = emptyList(),
    val highlightedDataPoints: List<DataPoint> = emptyList(),
    val avatarMarkers: List<AvatarMarker> = emptyList(),
    val groupedMarkers: List<GroupedMarker> = emptyList(),
    val averageLine: AverageLine? = null
)
