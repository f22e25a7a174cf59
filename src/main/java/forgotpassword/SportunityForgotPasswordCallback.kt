package forgotpassword

import androidx.core.view.isVisible
import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment

/**
 * The Veldezo forgot-password form's callbacks by [kind]: 2 the e-mail typed, 0 loading (the
 * button gives way to the progress), 1 the e-mail error (a string resource, null clears it).
 */
class SportunityForgotPasswordCallback(
    private val fragment: VeldezoForgotPasswordFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2 -> fragment.viewModel.setEmail(p1 as String)
            0 -> {
                val isLoading = p1 as Boolean
                fragment.binding.buttonResetPassword.isVisible = !isLoading
                fragment.binding.loading.isVisible = isLoading
            }
            else -> fragment.binding.emailInputEditText.setError(p1 as Int?)
        }
        return Unit
    }
}
