package navigation

import androidx.navigation.NavController

/**
 * Navigates by an action id of the navigation graph.
 */
object NavigationHelper {
    @JvmStatic
    fun navigate(actionId: Int, navController: NavController) {
        navController.navigate(actionId)
    }

    @JvmStatic
    fun navigateTo(actionId: Int, navController: NavController) {
        navController.navigate(actionId)
    }

    // A navigation bar item selects the destination of the same id (app/lambda/ListenerAdapter)
    @JvmStatic
    fun navigate(item: android.view.MenuItem, navController: NavController): Boolean =
        androidx.navigation.ui.NavigationUI.onNavDestinationSelected(item, navController)
}
