/*
 * Supplies a view-model factory for the GPS setup fragment, chosen by selector. Selector 0 passes
 * the hosting activity and the NavArgsHolder's default factory to b_2.r and returns its result.
 * Any other selector uses the owner's default factory when it has one, and otherwise the
 * fragment's own.
 */
package app.profile.startnumber

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.navigation.NavArgsHolder
import kotlin.Lazy
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment

class ViewModelFactoryProvider(
    private val viewModelProvider: ProfileSetupGpsFragment,
    private val delegate: Lazy<Any?>,
    private val provideDelegate: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (provideDelegate) {
            0 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // and it runs before the delegate is read.
                val activity = viewModelProvider.requireActivity()
                val viewModelFactoryProvider = (delegate.value as NavArgsHolder).defaultViewModelProviderFactory
                return android.support.v4.media.session.b_2.r(activity, viewModelFactoryProvider)
            }

            else -> {
                // Hard cast: the owner must be a ViewModelStoreOwner even though only its factory
                // is read. An owner without a default factory falls back to the fragment's factory
                // rather than failing.
                val viewModelStoreOwner = delegate.value as ViewModelStoreOwner
                val defaultFactory =
                    (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return defaultFactory ?: viewModelProvider.defaultViewModelProviderFactory
            }
        }
    }
}
