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
        val response = settingsRepository.settingsApi.replaceEventSettings(settings, eventId())

        // eventId() is called again here, so the cache key is whatever it returns now.
        settingsRepository.anonymousSettingsDao.save(
            EventSettingsData(eventId(), response),
        )

        return response
    }
}
