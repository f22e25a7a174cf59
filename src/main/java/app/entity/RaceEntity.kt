package app.entity

/** A row of the `race` table as the race DAO's update writes it: the race model itself. */
typealias RaceEntity = nu.veldezo.event_core.data.model.Race
