package app.dispatch3

import app.display.ElevationPoint

// Elevation profile points and their summary values
data class ElevationUiState(
    val elevationPoints: List<ElevationPoint> = emptyList(),
    val maxElevation: Double = 0.0,
    val minElevation: Double = 0.0,
    val elevationGain: Double = 0.0,
) {
    /** The profile points, under the name the elevation section reads. */
    val points: List<ElevationPoint> get() = elevationPoints
}
