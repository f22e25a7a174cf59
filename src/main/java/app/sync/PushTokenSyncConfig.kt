package app.sync

import app.api.PushTokenApi
import app.api.safeApiCall
import network.Resource
import sports.SportFilterState

/**
 * Holds the push token API together with the sport filter state.
 */
class PushTokenSyncConfig(
    val pushTokenApi: PushTokenApi,
    val configBridge: SportFilterState,
) {
    /** Registers the device's push token with the server. */
    suspend fun uploadPushToken(token: String): Resource<Unit> = safeApiCall { PushTokenRegisterCall(this, token)() }
}
