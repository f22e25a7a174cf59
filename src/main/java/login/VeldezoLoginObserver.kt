/*
 * Uses the same id-based dispatch as the Material form, but for VeldezoLoginFragment. Id 0 toggles
 * the login button and its progress bar, and ids 1 and 2 pass the nullable resource id straight to
 * the fields' setError. Id 3 sets the email, and any other id stores the password.
 */
package login

import android.view.View
import nu.veldezo.sportid.login.VeldezoLoginFragment

class VeldezoLoginObserver(
    private val fragment: VeldezoLoginFragment,
    private val id: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (id) {
            0 -> {
                val isLoading = it as Boolean
                fragment.binding.loginButton.visibility = if (!isLoading) View.VISIBLE else View.GONE
                fragment.binding.loginButtonProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            1 -> fragment.binding.email.setError(it as Int?)
            2 -> fragment.binding.password.setError(it as Int?)
            3 -> fragment.viewModel.setEmail(it as String)
            else -> fragment.viewModel.savedStateHandle.store(it as String, "password")
        }
    }
}
