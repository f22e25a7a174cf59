package app.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Opens the detail sheet of the participant [participantId] (the participant lists' item click). */
fun navigateSafely(navController: NavController, participantId: Long) {
    navController.navigate(R.id.participantDetailBottomSheetFragment, bundleOf("participantId" to participantId))
}

/** Follows the action [actionId] only when the current destination has it (a double tap does not crash). */
fun navigateSafely(actionId: Int, navController: NavController) {
    if (navController.currentDestination?.getAction(actionId) != null) navController.navigate(actionId)
}
