/*
 * Stand-in: C8.e_2.v = the navigation library's NavBackStackEntry.create (served, 2.7.7) as
 * app/close/misc/DispatchLambda (kind 13) builds an entry for a navigator's new destination.
 */
package C8

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider

object e_2 {
    @JvmStatic
    fun v(
        context: Context?,
        destination: NavDestination,
        arguments: Bundle?,
        hostLifecycleState: Lifecycle.State,
        viewModelStoreProvider: NavViewModelStoreProvider?,
    ): NavBackStackEntry = NavBackStackEntry.create(context, destination, arguments, hostLifecycleState, viewModelStoreProvider)
}
