package map

import nu.veldezo.event_core.data.model.LivePassing

/**
 * Holds data specific to a passing-driven animation marker.
 */
data class PassingMarkerAnimationData(
  val passing: LivePassing
) : MarkerAnimationSource
