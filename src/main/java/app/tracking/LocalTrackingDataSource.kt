package app.tracking

/** The tracking data kept on the device; [fetchNearTime] reads what lies near the current time. */
interface LocalTrackingDataSource {
    fun fetchNearTime(): Any?
}
