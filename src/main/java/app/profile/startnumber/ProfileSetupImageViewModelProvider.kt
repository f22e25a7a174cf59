/*
 * Builds a view-model factory for the photo step from a lazily resolved owner, with the index
 * choosing which kind of owner is expected and how its factory is obtained.
 */
package app.profile.startnumber

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

import kotlin.Lazy

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

// index 0 builds the factory from the nav graph entry, otherwise the owner's default factory is used
class ProfileSetupImageViewModelProvider(
    private val fragment: ProfileSetupImageFragment,
    private val viewModelLazy: Lazy<*>,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (this.index) {
            0 -> {
                val requireActivity = fragment.requireActivity()
                val entryFactory =
                    (viewModelLazy.value as NavBackStackEntry).defaultViewModelProviderFactory
                android.support.v4.media.session.b_2.r(requireActivity, entryFactory)
            }
            else -> {
                // The owner must be a ViewModelStoreOwner here; any other value fails the cast.
                val value = viewModelLazy.value as ViewModelStoreOwner
                // An owner without a default factory falls back to the fragment's own default
                // factory.
                val paramsOwnerProvider = value as? HasDefaultViewModelProviderFactory
                paramsOwnerProvider?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
