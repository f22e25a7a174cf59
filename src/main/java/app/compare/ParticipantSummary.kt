package app.compare

import nu.veldezo.event_core.data.model.Participant

/** The lines of a participant's result card (the share result page, ScreenContentLambda2 kind 19). */
data class ParticipantSummary(val name: String, val startNumber: String?, val race: String?, val time: String)

/** The participant's result card lines: full name, start number, race name and formatted time. */
fun Participant.toSummary(): ParticipantSummary =
    ParticipantSummary(getFullName(), start_number, race?.name, getFormattedTime())
