package tracking

/** A participant row of the tracking map's list (a [TrackingMapBase] item), held as app.tracking.ParticipantRowItem. */
typealias ParticipantItem = app.tracking.ParticipantRowItem
