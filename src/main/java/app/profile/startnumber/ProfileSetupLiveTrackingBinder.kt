/*
 * Binds the live-tracking step's layout to FragmentProfileSetupLiveTrackingBinding, requiring each
 * listed child view to exist and keeping only the content layout, the continue button and the root
 * ScrollView.
 */
package app.profile.startnumber

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.davemorrissey.labs.subscaleview.R
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R as AppR

import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentProfileSetupLiveTrackingBinding

object ProfileSetupLiveTrackingBinder {
    fun bind(view: View): FragmentProfileSetupLiveTrackingBinding {
        // The content, image and title ids come from the subscaleview R import, the others from
        // the app's R as AppR.
        val contentLayout: ConstraintLayout = requireViewById(view, R.id.content)
        val continueButton: EventButton = requireViewById(view, AppR.id.continueButton)
        // The description, image, subtitle and title lookups only check that the views exist; none
        // is kept in the binding.
        requireViewById<TextView>(view, AppR.id.description)
        requireViewById<ImageView>(view, R.id.image)
        // A cast, so a root that is not a ScrollView throws ClassCastException; it fills both the
        // first and last binding slots.
        val rootScroll: ScrollView = view as ScrollView
        requireViewById<TextView>(view, AppR.id.subtitle)
        requireViewById<TextView>(view, R.id.title)
        return FragmentProfileSetupLiveTrackingBinding(
            rootScroll,
            contentLayout,
            continueButton,
            rootScroll
        )
    }

    // Looks up a child view and fails with its resource name when it is missing
    private fun <T : View> requireViewById(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
