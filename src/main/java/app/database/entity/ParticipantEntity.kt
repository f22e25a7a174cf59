package app.database.entity

/** A stored participant under the name the Room update adapter casts to: the participants table's row, nu.veldezo.event_core.data.model.Participant (as the insert adapter binds it). */
typealias ParticipantEntity = nu.veldezo.event_core.data.model.Participant
