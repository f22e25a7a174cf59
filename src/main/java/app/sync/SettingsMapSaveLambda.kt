package app.sync

import app.display.EventSettingsData
import nu.veldezo.event_core.data.model.EventSettings

class SettingsMapSaveLambda(
    private val settingsRepository: SettingsRepository,
    private val settingsByEvent: Map<Long, EventSettings>,
) {
    suspend operator fun invoke(): EventSettings {
        // Sends a partial update keyed by event id; only the server's merged response is cached.
        val response = settingsRepository.settingsApi.patchEventSettings(settingsByEvent, eventId())

        // Caching under eventId(), not the map's keys, means other entries are never stored
        // locally.
        settingsRepository.anonymousSettingsDao.save(
            EventSettingsData(eventId(), response),
        )

        return response
    }
}
