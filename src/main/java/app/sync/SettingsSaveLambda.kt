package app.sync

import app.display.EventSettingsData
import nu.veldezo.event_core.data.model.EventSettings

class SettingsSaveLambda(
    private val settingsRepository: SettingsRepository,
    private val settings: EventSettings,
) {
    suspend operator fun invoke(): EventSettings {
        // Replaces the whole settings object; the server's response, not the input, is what gets
        // cached.
        val currentEventId = eventId()
        val response = settingsRepository.settingsApi.replaceEventSettings(settings, currentEventId)

        // The cache key is the event id the request was sent for.
        settingsRepository.anonymousSettingsDao.save(
            EventSettingsData(currentEventId, response),
        )

        return response
    }
}
