package app.navigation

import android.os.Bundle
import androidx.navigation.NavController

/** Where the main shell's view model sends the app: a navigation request (AndroidX NavDirections). */
typealias Destination = androidx.navigation.NavDirections

/** A navigation request that is just an action id (AndroidX ActionOnlyNavDirections). */
typealias NavAction = androidx.navigation.ActionOnlyNavDirections

/** A screen of the navigation graph (AndroidX NavDestination). */
typealias NavDestination = androidx.navigation.NavDestination

/** A (nested) navigation graph (AndroidX NavGraph). */
typealias NavGraph = androidx.navigation.NavGraph

/** The navigation controller, under the name some screens hold it by (AndroidX NavController). */
typealias ConfigStore = NavController

/**
 * Told of every destination change of a NavController; the arguments of the new destination are
 * not needed by the app's listeners, so they get the controller and the destination.
 */
interface OnDestinationChangedListener : NavController.OnDestinationChangedListener {
    fun onDestinationChanged(controller: NavController, destination: androidx.navigation.NavDestination)

    override fun onDestinationChanged(
        controller: NavController,
        destination: androidx.navigation.NavDestination,
        arguments: Bundle?,
    ) = onDestinationChanged(controller, destination)
}
