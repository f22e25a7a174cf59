package tracking

/**
 * The tracking map's own-race bar state (Initial, Started, Paused, Finished, Empty): which parts
 * of the map screen show, whether GPS is on and whether the screen subscribes to positions. The
 * map callbacks of the other version read the same eight flags under their own names.
 */
abstract class TrackingState(
    val trackingFABVisible: Boolean,
    val trackingNavVisible: Boolean,
    val mapVisible: Boolean,
    val trackableBarVisible: Boolean,
    val statusLineVisible: Boolean,
    val racePreviewVisible: Boolean,
    private val gpsEnabled: Boolean,
    val shouldSubscribe: Boolean,
) {
    open val isGpsEnabled: Boolean
        get() = gpsEnabled

    val showTitle: Boolean get() = trackingFABVisible
    val showLabel: Boolean get() = trackingNavVisible
    val showHeader: Boolean get() = mapVisible
    val showLogo: Boolean get() = trackableBarVisible
    val showIcon: Boolean get() = statusLineVisible
    val showProgress: Boolean get() = racePreviewVisible
    val requestLocation: Boolean get() = shouldSubscribe

    /** The nav bar shows its GPS-on row (true) or its GPS-off row (false). */
    fun usesLabel(): Boolean = isGpsEnabled
}
