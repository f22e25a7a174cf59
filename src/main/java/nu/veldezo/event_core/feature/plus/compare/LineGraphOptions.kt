/*
 * Two choices for a line graph's values: speed or pace.
 */
package nu.veldezo.event_core.feature.plus.compare

enum class LineGraphOptions {
    Speed,
    Pace,
}
