/*
 * Chooses the view model factory for the timetable fragment, preferring the default factory of the
 * lazily resolved owner.
 */
package app.dispatch3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import nu.veldezo.event_core.feature.timetable.TimetableFragment

class ViewModelFactoryProvider(
    private val kind: Int,
    private val fragment: TimetableFragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) {
    operator fun invoke(): ViewModelProvider.Factory {
        val owner = lazyOwner.value
        // The owner is resolved on the first call. An owner without a default factory falls back
        // to the fragment's own factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
