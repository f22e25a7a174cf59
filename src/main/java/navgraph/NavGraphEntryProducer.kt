package navgraph

import androidx.navigation.NavBackStackEntry

/**
 * The view-model store (even [kind]) or the creation extras (odd [kind]) of the navigation graph
 * entry that [owner] resolves to: the edit-profile screens share their view model through it.
 */
class NavGraphEntryProducer(private val owner: Lazy<*>, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val entry = owner.value as NavBackStackEntry
        return if (kind % 2 == 0) entry.viewModelStore else entry.defaultViewModelCreationExtras
    }
}
