/*
 * The four actions a tracking session log entry can record.
 */
package nu.veldezo.location.tracking.logging

enum class TrackingSessionAction {
    START,
    STOP,
    PAUSE,
    RESUME
}
