package Ug

import app.sync.PushTokenRegisterCall
import logging.AppLogger
import nu.veldezo.event_core.feature.push.PushMessageService

/**
 * Registers a new push token with the API (`push-tokens`); a failed upload is logged, the token
 * stays stored locally for the next registration.
 */
object PushTokenUploader {

    suspend fun upload(service: PushMessageService, token: String) {
        try {
            PushTokenRegisterCall(service.settingsRepository, token).invoke()
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }
}
