/*
 * Posts the access and refresh tokens, untrimmed, to the logout endpoint and returns nothing.
 * Local user data is left untouched.
 */
package app.auth3

class RefreshTokenCall(
    private val repository: AuthRepository,
    private val token: String,
    private val refreshToken: String
) {
    suspend operator fun invoke() {
        val params = mapOf(
            "token" to token,
            "refresh_token" to refreshToken
        )
        repository.authService.logout(params)
    }
}
