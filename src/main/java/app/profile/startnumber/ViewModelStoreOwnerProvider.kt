package app.profile.startnumber

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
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
                // The lazily resolved value must be a back stack entry; its default factory is
                // passed along with the activity.
                android.support.v4.media.session.b_2.r(activity, (viewModelLazy.value as NavBackStackEntry).defaultViewModelProviderFactory)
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
