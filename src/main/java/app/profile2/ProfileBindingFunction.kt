/*
 * Builds a ProfileBinding from a root view by looking up the container, the loading indicator and
 * the overlay in that order, and stops at the first one that is missing. The root view must be a
 * FrameLayout.
 */
package app.profile2

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentContainerView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.ProfileBinding

object ProfileBindingFunction : (View) -> ProfileBinding {
    override fun invoke(view: View): ProfileBinding {
        // id always holds the ID currently being looked up. If the container exists but the
        // indicator does not, id is loadingIndicator and the message names that view.
        var id = R.id.fragmentContainer
        val container = e5.e_2.i(R.id.fragmentContainer, view) as FragmentContainerView?
        if (container != null) {
            id = R.id.loadingIndicator
            val indicator = e5.e_2.i(R.id.loadingIndicator, view) as ProgressBar?
            if (indicator != null) {
                id = R.id.loadingOverlay
                val overlay = e5.e_2.i(R.id.loadingOverlay, view) as FrameLayout?
                if (overlay != null) {
                    return ProfileBinding(
                        view as FrameLayout,
                        indicator,
                        overlay
                    )
                }
            }
        }
        // getResourceName turns the ID into a readable name for the exception message.
        val missing = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missing))
    }
}
