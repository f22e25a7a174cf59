package app.sync

import app.api.PushTokenApi
import sports.SportFilterState

/**
 * Holds the push token API together with the sport filter state.
 */
class PushTokenSyncConfig(
    val pushTokenApi: PushTokenApi,
    val configBridge: SportFilterState,
)
