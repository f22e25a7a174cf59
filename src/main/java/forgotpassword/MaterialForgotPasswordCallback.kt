package forgotpassword

import androidx.core.view.isVisible
import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment

/**
 * The Material forgot-password form's callbacks by [kind]: 0 the e-mail typed, 1 loading (the
 * button gives way to the progress), 2 the e-mail error (a string resource, null clears it).
 */
class MaterialForgotPasswordCallback(
    private val fragment: MaterialForgotPasswordFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> fragment.viewModel.setEmail(p1 as String)
            1 -> {
                val isLoading = p1 as Boolean
                fragment.binding.buttonResetPassword.isVisible = !isLoading
                fragment.binding.loading.isVisible = isLoading
            }
            else -> {
                val errorRes = p1 as Int?
                fragment.binding.emailInputLayout.error = errorRes?.let { fragment.getString(it) }
            }
        }
        return Unit
    }
}
