package map

import nu.veldezo.event_core.data.db.model.GpsPingEntity

/**
 * Holds data specific to a GPS-driven animation marker.
 */
data class GpsMarkerAnimationData(
  val gpsPing: GpsPingEntity
) : MarkerAnimationSource
