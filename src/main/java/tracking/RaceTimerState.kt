package tracking

/**
 * State of the race timer shown on the tracking map, such as the [Countdown] to the start.
 */
interface RaceTimerState : TrackingMapEvents // The countdown is one of the tracking map's timer events
