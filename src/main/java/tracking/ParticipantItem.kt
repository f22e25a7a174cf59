package tracking

/** A followed athlete's page of the tracking map's pager (a [TrackingMapBase] item): his passing info. */
class ParticipantItem(val data: ParticipantPassingInfo) : TrackingMapBase()
