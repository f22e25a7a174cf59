package tracking

/**
 * The elevation page of the tracking map's pager (a [TrackingMapBase] item): the race's elevation
 * profile ([elevationData], the view model's elevationPoints) with the followed athletes on it.
 */
class ElevationItem(val elevationData: List<Float>, val participantPositions: List<ParticipantItem>) : TrackingMapBase()
