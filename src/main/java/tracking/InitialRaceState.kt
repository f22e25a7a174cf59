package tracking

import nu.veldezo.event_core.data.model.Race

/**
 * Tracking state that starts with the given [race].
 */
data class InitialRaceState(val race: Race) : TrackingState(true, false, false, false, false, false, false, true) {
  /**
   * Only the race is printed, not the state flags.
   */
  override fun toString(): String = "Initial(race=$race)"
}
