/*
 * Asks the server to resend the verification email for the untrimmed email, tagged with the app
 * verification value. Returns nothing.
 */
package app.auth3

class ResendVerificationCall(
    private val repository: AuthRepository,
    private val email: String,
) {
    suspend operator fun invoke() {
        val params = mapOf(
            "email" to email,
            "app" to repository.configBridge.appVerification,
        )
        repository.authService.resendEmail(params)
    }
}
