/*
 * Builds a view-model factory for the notifications step from a lazily resolved owner, with the
 * index deciding whether that owner is a back stack entry or any ViewModelStoreOwner.
 */
package app.profile.startnumber

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment

// index 0 builds the factory from the nav graph entry, otherwise the owner's default factory is used
class ProfileSetupNotificationsViewModelProvider(
    private val fragment: ProfileSetupNotificationsFragment,
    private val viewModelLazy: Lazy<*>,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (this.index) {
            0 -> {
                val requireActivity = fragment.requireActivity()
                // The lazy is resolved here on first use; with index 0 its value must be a
                // NavBackStackEntry, or the cast throws.
                val entryFactory =
                    (viewModelLazy.value as NavBackStackEntry).defaultViewModelProviderFactory
                android.support.v4.media.session.b_2.r(requireActivity, entryFactory)
            }
            else -> {
                // For any other index the value must be a ViewModelStoreOwner; any other type
                // fails the cast.
                val value = viewModelLazy.value as ViewModelStoreOwner
                // An owner that offers no default factory makes the fragment's own default factory
                // the result.
                val paramsOwnerProvider = value as? HasDefaultViewModelProviderFactory
                paramsOwnerProvider?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
