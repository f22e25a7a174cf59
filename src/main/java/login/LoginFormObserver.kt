/*
 * Sends one LiveData value to MaterialLoginFragment, with the action chosen by id. Id 0 swaps the
 * login button for its progress bar, ids 1 and 2 set the email or password error from a string
 * resource, id 3 sets the email in the view model, and any other id stores the password.
 */
package login

import android.view.View
import nu.veldezo.sportid.login.MaterialLoginFragment

class LoginFormObserver(
    private val fragment: MaterialLoginFragment,
    private val id: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (id) {
            0 -> {
                val isLoading = it as Boolean
                fragment.binding.loginButton.visibility = if (!isLoading) View.VISIBLE else View.GONE
                fragment.binding.loginButtonProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            // A null resource id skips run, so null is assigned and the error is cleared.
            1 -> fragment.binding.email.error = (it as Int?)?.run { fragment.getString(this) }
            2 -> fragment.binding.password.error = (it as Int?)?.run { fragment.getString(this) }
            3 -> fragment.viewModel.setEmail(it as String)
            else -> fragment.viewModel.savedStateHandle.store(it as String, "password")
        }
    }
}
