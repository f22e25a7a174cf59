package app.tracking

import nu.veldezo.event_core.data.model.Participant

/** A live list row: its [entry] holds the participant as last updated. */
class ParticipantRowItem(val entry: Entry) : tracking.TrackingMapBase() {
    class Entry(val participant: ParticipantState)

    /** The row's participant, replaced on each update; [snapshot] is the current value. */
    class ParticipantState(@Volatile var value: Participant) {
        fun snapshot(): Participant = value
        val id: Long get() = value.id
    }
}
