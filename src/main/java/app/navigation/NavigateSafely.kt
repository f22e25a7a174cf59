package app.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Opens the detail sheet of the participant [participantId] (the participant lists' item click). */
fun navigateSafely(navController: NavController, participantId: Long) {
    navController.navigate(R.id.participantDetailBottomSheetFragment, bundleOf("participantId" to participantId))
}
