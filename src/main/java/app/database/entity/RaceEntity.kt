package app.database.entity

/** A stored race under the name the Room update adapter casts to: the races table's row, nu.veldezo.event_core.data.model.Race (as the insert adapter binds it). */
typealias RaceEntity = nu.veldezo.event_core.data.model.Race
