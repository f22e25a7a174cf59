/*
 * Sends the trimmed old and new passwords to the profile update endpoint, then saves the returned
 * user locally before returning it. Spaces typed at either end are dropped.
 */
package app.auth3

import nu.veldezo.sportid.data.model.User

class ChangePasswordCall(
    private val repository: AuthRepository,
    private val oldPassword: String,
    private val newPassword: String
) {
    suspend operator fun invoke(): User {
        val params = mapOf(
            "old_password" to oldPassword.trim(),
            "new_password" to newPassword.trim()
        )
        return repository.authService.updateProfile(params).apply {
            repository.saveUser(this)
        }
    }
}
