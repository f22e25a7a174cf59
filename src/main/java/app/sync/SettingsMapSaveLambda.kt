package app.sync

import app.display.EventSettingsData
import nu.veldezo.event_core.data.model.EventSettings

class SettingsMapSaveLambda(
    private val settingsRepository: SettingsRepository,
    private val settingsByEvent: Map<String, Any?>,
) {
    suspend operator fun invoke(): EventSettings {
        // Sends a partial update (only the given settings); only the server's merged response is cached.
        val id = eventId()
        val response = settingsRepository.settingsApi.patchEventSettings(settingsByEvent, id)

        // The answer is cached under the event the update was sent for.
        settingsRepository.anonymousSettingsDao.save(
            EventSettingsData(id, response),
        )

        return response
    }
}
