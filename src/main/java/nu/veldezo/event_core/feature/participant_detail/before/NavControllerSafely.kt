package nu.veldezo.event_core.feature.participant_detail.before

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The fragment's nav controller, but only while the controller's current destination is
 * [destinationId] (null otherwise, or when the fragment has no nav controller), so a repeated
 * call can't navigate twice.
 */
fun Fragment.findNavControllerSafely(destinationId: Int): NavController? {
    val controller = runCatching { findNavController() }.getOrNull() ?: return null
    return controller.takeIf { it.currentDestination?.id == destinationId }
}
