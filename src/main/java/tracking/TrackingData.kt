package tracking

/**
 * Holds passings and GPS pings as untyped lists.
 */
internal data class TrackingData(
    val passings: List<Any>,
    val gpsPings: List<Any>,
)
