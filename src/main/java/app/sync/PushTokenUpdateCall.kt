/*
 * Passes this token, with device android and a fixed app name, to pushTokenApi.deletePushToken and
 * returns its result.
 */
package app.sync

class PushTokenUpdateCall(
    private val repository: PushTokenSyncConfig,
    private val token: String
) {
    suspend operator fun invoke() =
        repository.pushTokenApi.deletePushToken(
            mapOf(
                "token" to token,
                "device" to "android",
                "app" to "sample_event_app"
            )
        )
}
