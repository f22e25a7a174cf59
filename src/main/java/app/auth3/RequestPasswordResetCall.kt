/*
 * Asks the server for a password reset for the untrimmed email, tagged with the app verification
 * value.
 */
package app.auth3

class RequestPasswordResetCall(
    private val repository: AuthRepository,
    private val email: String,
) {
    suspend operator fun invoke() = repository.authService.requestPasswordReset(
        mapOf(
            "email" to email,
            "app" to repository.configBridge.appVerification,
        )
    )
}
