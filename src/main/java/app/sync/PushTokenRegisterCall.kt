/*
 * Passes this token, with device android and a fixed app name, to pushTokenApi.registerPushToken.
 */
package app.sync

class PushTokenRegisterCall(
    private val repository: PushTokenSyncConfig,
    private val token: String
) {
    suspend operator fun invoke() {
        repository.pushTokenApi.registerPushToken(
            mapOf(
                "token" to token,
                "device" to "android",
                "app" to "sample_event_app"
            )
        )
    }
}
