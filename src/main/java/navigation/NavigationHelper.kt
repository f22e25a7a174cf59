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
}
