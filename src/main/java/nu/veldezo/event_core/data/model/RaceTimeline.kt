package nu.veldezo.event_core.data.model

/** A race's timing points ("timelines" in the race JSON) are its timing loops. */
typealias RaceTimeline = TimingLoop
