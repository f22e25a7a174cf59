package conditions

/** Tells whether a map listener is ready for its callbacks. */
interface MapReadyCheck {
    fun isReady(): Boolean
}
