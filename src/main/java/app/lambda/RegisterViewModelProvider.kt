/*
 * Fragment-side provider that returns Analytics for kind 0. For any other kind it returns a
 * view-model owner built from the hosting activity's view-model store.
 */
package app.lambda

import analytics.Analytics
import nu.veldezo.sportid.register.VeldezoRegisterFragment

class RegisterViewModelProvider(val fragment: VeldezoRegisterFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> Y.e_2.z(this.fragment).a(null, null, Analytics::class)
            else -> {
                // owner backed by the hosting activity's view-model store
                val activity = this.fragment.requireActivity()
                val owner = this.fragment.requireActivity()
                viewmodel.ViewModelOwner(activity.viewModelStore, owner)
            }
        }
    }
}
