package app.sync

import app.api.EventSettingsApi
import app.api.safeApiCall
import dao.SettingsDao as TransactionalEventDao
import network.Resource
import nu.veldezo.event_core.data.model.EventSettings

class SettingsRepository(
    val settingsApi: EventSettingsApi,
    val anonymousSettingsDao: TransactionalEventDao,
) {
    /**
     * Reads only the cached settings for the current event; no network request is made.
     */
    suspend fun getSettings() = anonymousSettingsDao.getForEvent(eventId())

    /** Sends [settings] for the current event and caches what the server answers. */
    suspend fun saveSettings(settings: EventSettings): Resource<EventSettings> =
        safeApiCall { SettingsSaveLambda(this, settings).invoke() }

    /**
     * Sends the cached settings of the current event again, so the server holds what the app
     * shows; with none cached there is nothing to send.
     */
    suspend fun refresh(): Resource<EventSettings>? = getSettings()?.let { saveSettings(it.settings) }

    // For the main screen (MainViewModel)
    suspend fun refreshSettings(): Resource<EventSettings>? = refresh()

    // For the onboarding name step (onboarding/OnboardingNameSaveContinuation.kt)
    /** Sends only the settings in [settings] for the current event and caches what the server answers. */
    suspend fun saveSettingsMap(settings: Map<String, Any?>): Resource<EventSettings> =
        safeApiCall { SettingsMapSaveLambda(this, settings).invoke() }
}
