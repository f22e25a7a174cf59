package app.sync

import app.display.EventSettingsData
import nu.veldezo.event_core.data.model.EventSettings

class SettingsMapSaveLambda(
    private val settingsRepository: SettingsRepository,
    private val settingsByEvent: Map<String, Any?>,
) {
    suspend operator fun invoke(): EventSettings {
        // Sends a partial update (only the given settings); only the server's merged response is cached.
        val response = settingsRepository.settingsApi.patchEventSettings(settingsByEvent, eventId())

        // The answer is cached under the current event (eventId() read again).
        settingsRepository.anonymousSettingsDao.save(
            EventSettingsData(eventId(), response),
        )

        return response
    }
}
