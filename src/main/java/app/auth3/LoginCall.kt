/*
 * Logs in with the trimmed email and password. It saves the token's user locally, which also sets
 * the analytics user id, before returning the token.
 */
package app.auth3

import nu.veldezo.sportid.data.model.UserToken

class LoginCall(
    private val repository: AuthRepository,
    private val email: String,
    private val password: String
) {
    suspend operator fun invoke(): UserToken {
        val params = mapOf(
            "email" to email.trim(),
            "password" to password.trim()
        )
        return repository.authService.login(params).apply {
            repository.saveUser(user)
        }
    }
}
