/*
 * Binds the photo step's inflated layout to FragmentProfileSetupImageBinding by looking up each
 * child view, failing at once with the missing view's resource name. The root is not looked up but
 * cast, and fills two binding slots. Some views are checked only for presence and are not kept.
 */
package app.profile.startnumber

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.davemorrissey.labs.subscaleview.R as SubscaleR

import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentProfileSetupImageBinding

object ProfileSetupImageBinder {
    fun bind(view: View): FragmentProfileSetupImageBinding {
        val addConfirmButton: EventButton = requireViewById(view, R.id.addConfirmButton)
        // Looked up only so that a layout without the card or container fails here; both results
        // are discarded.
        requireViewById<CardView>(view, R.id.avatar_card_view)
        requireViewById<FrameLayout>(view, R.id.circle_container)
        // A cast, so a root of another type throws ClassCastException instead of the named
        // NullPointerException.
        val rootLayout: ConstraintLayout = view as ConstraintLayout
        val description: TextView = requireViewById(view, R.id.description)
        // The image and title ids come from the subscaleview R class and the others from the app's
        // R class.
        val image: ImageView = requireViewById(view, SubscaleR.id.image)
        val initials: TextView = requireViewById(view, R.id.initials)
        val skipChangeButton: EventButton = requireViewById(view, R.id.skipChangeButton)
        // The arguments must follow the binding constructor's order; rootLayout fills both the
        // first and third slots.
        return FragmentProfileSetupImageBinding(
            rootLayout,
            addConfirmButton,
            rootLayout,
            description,
            image,
            initials,
            skipChangeButton,
            requireViewById(view, SubscaleR.id.title)
        )
    }

    // Looks up a child view and fails with its resource name when it is missing
    private fun <T : View> requireViewById(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
