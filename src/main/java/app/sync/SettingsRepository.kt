package app.sync

import app.api.EventSettingsApi
import app.database.TransactionalEventDao

class SettingsRepository(
    val settingsApi: EventSettingsApi,
    val anonymousSettingsDao: TransactionalEventDao,
) {
    /**
     * Reads only the cached settings for the current event; no network request is made.
     */
    suspend fun getSettings() = anonymousSettingsDao.getForEvent(eventId())
}
