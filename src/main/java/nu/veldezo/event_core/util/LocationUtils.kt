/*
 * Holds only a nested two-value direction enum, forward or backward.
 */
package nu.veldezo.event_core.util

class LocationUtils {
    enum class Direction {
        FORWARD,
        BACKWARD
    }
}
