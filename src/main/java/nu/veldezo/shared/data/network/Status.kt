/*
 * Outcome flag with exactly two values, SUCCESS and ERROR.
 */
package nu.veldezo.shared.data.network

enum class Status {
    SUCCESS,
    ERROR
}
