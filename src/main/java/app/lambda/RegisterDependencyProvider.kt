/*
 * Supplies one dependency for the register activity, chosen by kind. Kind 0 resolves Analytics,
 * kind 1 resolves ConfigBridge, and every other value builds a view-model owner from the activity.
 */
package app.lambda

import analytics.Analytics
import config.ConfigBridge
import nu.veldezo.sportid.register.RegisterActivity

class RegisterDependencyProvider(val activity: RegisterActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // The result is typed Any?, so callers must cast it to the type that matches the kind they
        // constructed.
        return when (kind) {
            0 -> Y.e_2.z(this.activity).a(null, null, Analytics::class)
            1 -> Y.e_2.z(this.activity).a(null, null, ConfigBridge::class)
            else -> {
                // owner backed by the activity's own view-model store
                val viewModelStore = this.activity.viewModelStore
                viewmodel.ViewModelOwner(viewModelStore, this.activity)
            }
        }
    }
}
