/*
 * Registers an account, saves the returned user locally, and hands back the token. Only the email
 * and password are trimmed. Gender and country may be null and enter the map as null values.
 */
package app.auth3

import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.data.model.UserToken

class RegisterCall(
    private val repository: AuthRepository,
    private val email: String,
    private val password: String,
    private val dateOfBirth: String,
    private val gender: Gender?,
    private val country: String?,
    private val firstName: String,
    private val lastName: String,
) {
    suspend operator fun invoke(): UserToken {
        val params = mapOf(
            "email" to email.trim(),
            "password" to password.trim(),
            "date_of_birth" to dateOfBirth,
            "gender" to gender,
            "country" to country,
            "first_name" to firstName,
            "last_name" to lastName,
            "app" to repository.configBridge.appVerification,
        )
        return repository.authService.register(params).apply {
            repository.saveUser(user)
        }
    }
}
