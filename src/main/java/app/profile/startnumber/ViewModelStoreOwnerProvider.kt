package app.profile.startnumber

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

/**
 * View model factory providers for [ProfileSetupStartNumberFragment].
 */
class ViewModelStoreOwnerProvider(
    val fragment: ProfileSetupStartNumberFragment,
    val viewModelLazy: Lazy<*>,
    val type: Int,
) : Function0<Any> {

    // type 0: factory built from the activity and the lazily resolved entry
    // other: default factory of the lazily resolved owner, else of the fragment
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val activity = fragment.requireActivity()
                // The lazily resolved value must be an M2.m; its n is passed along with the
                // activity.
                android.support.v4.media.session.b.r(activity, (viewModelLazy.value as M2.m).n)
            }
            else -> {
                // Resolving the lazy value here creates the owner when it is not resolved yet.
                val store = viewModelLazy.value as ViewModelStoreOwner
                (store as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
