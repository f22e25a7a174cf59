/*
 * Serves the selfie screen in two roles. As a result callback it restarts the camera once camera
 * permission is held. As an insets listener it copies the window insets for one type mask into the
 * insets container's margins, and the platform overload wraps and unwraps the compat type so both
 * entry points share that work.
 */
package selfie

import activityresult.ResultCallback
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import insets.InsetsCompat
import insets.WindowInsetsListener
import nu.veldezo.event_core.feature.selfie.SelfieFragment

class InsetsAndResultListener(
    val fragment: SelfieFragment,
) : ResultCallback, WindowInsetsListener, androidx.core.view.OnApplyWindowInsetsListener {

    override fun onActivityResult(result: Any) {
        val map = result as Map<*, *>
        if (map.isNotEmpty()) {
            // Individual permission results are not inspected
            for (entry in map.entries) {
            }
        }
        // Rechecks the permission instead of reading the result map, so the camera starts only if
        // access is held now.
        if (fragment.hasCameraPermission()) {
            fragment.cameraController.startCamera()
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: InsetsCompat): InsetsCompat {
        // Reads the insets for mask 519 and copies each of their four sides into a matching
        // margin.
        val insets =
            windowInsets.impl.getInsets(519)
        fragment.binding.insetsContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            updateMargins(
                left = insets.left,
                right = insets.right,
                top = insets.top,
                bottom = insets.bottom
            )
        }
        // Returned unchanged, so child views still receive the same insets.
        return windowInsets
    }

    /** The platform form of [onApplyWindowInsets], as ViewCompat hands the insets to the screen's root. */
    override fun onApplyWindowInsets(view: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat =
        onApplyWindowInsets(view, InsetsCompat(insets)).compat
}
