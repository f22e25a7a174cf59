/*
 * Supplies one of two objects on demand, chosen by id. Id 0 resolves Analytics from the activity's
 * DI scope, and any other id builds a LoginViewModel over the activity's view model store.
 */
package login

import analytics.Analytics
import di.DateFormatter
import nu.veldezo.sportid.login.LoginActivity
import viewmodel.ViewModelOwner as LoginViewModel

class LoginViewModelProvider(
    private val activity: LoginActivity,
    private val id: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> DateFormatter.scopeOf(activity).get(null, null, Analytics::class)
        else -> {
            val viewModelStore = activity.viewModelStore
            LoginViewModel(viewModelStore, activity)
        }
    }
}
