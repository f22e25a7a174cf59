/*
 * Two-value state, Started or Paused, with no serialisation names attached.
 */
package nu.veldezo.event_core.data.model

enum class GpsSessionState {
	Started,
	Paused,
}
