package app.display

import androidx.room.Entity
import androidx.room.PrimaryKey
import nu.veldezo.event_core.data.model.EventSettings

/** The settings of an anonymous user for one event (table `anonymous_settings`). */
@Entity(tableName = "anonymous_settings")
data class EventSettingsData(
    @PrimaryKey val eventId: Long,
    val settings: EventSettings,
)
