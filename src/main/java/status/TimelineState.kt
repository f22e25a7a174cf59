package status

/** The state of a running operation (a purchase, a save): started, then success or failure. */
enum class TimelineState {
    STARTED,
    SUCCESS,
    FAILURE,
}
