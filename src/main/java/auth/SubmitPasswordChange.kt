package auth

import app.auth.AuthViewModel
import app.auth.changePassword
import kotlinx.coroutines.CoroutineScope

/**
 * The change-password submit as a coroutine block (the change-password activity launches it once
 * both fields are valid): it sends the current and the new password held by [viewModel].
 */
class SubmitPasswordChange(
    private val viewModel: AuthViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.changePassword()
    }
}
