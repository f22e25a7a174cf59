package app.navigation

import androidx.navigation.NavController

/** Follows the action [actionId] of the current destination on [navController] (a second tap during the transition does nothing). */
fun action(actionId: Int, navController: NavController) {
    if (navController.currentDestination?.getAction(actionId) != null) navController.navigate(actionId)
}
