/*
 * Binds the notifications step's layout to FragmentProfileSetupNotificationsBinding, including a
 * nested binding for the toggle container that holds the two toggle rows. Each lookup fails with
 * the missing view's resource name. The rows are searched for inside the container, so both must
 * sit below it in the hierarchy.
 */
package app.profile.startnumber

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.davemorrissey.labs.subscaleview.R
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R as AppR

import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentProfileSetupNotificationsBinding
import app.databinding.ListItemBinding
import app.databinding.MarkerPoiBinding

object ProfileSetupNotificationsBinder {
    fun bind(view: View): FragmentProfileSetupNotificationsBinding {
        val contentLayout: ConstraintLayout = requireViewById(view, R.id.content)
        // The view with id nextButton is stored in the binding's continueButton slot.
        val continueButton: EventButton = requireViewById(view, AppR.id.nextButton)
        val title: TextView = requireViewById(view, R.id.title)
        // The container becomes the root for the row lookups, so same-named ids elsewhere in the
        // layout are not matched.
        val toggleContainer = requireViewById<View>(view, AppR.id.toggleContainer).let { masterView ->
            val generalUpdates = requireViewById<View>(masterView, AppR.id.generalUpdates)
            // Each row gets its own ListItemBinding from bindToggleItem, in order general updates
            // then live-tracking updates, as MarkerPoiBinding takes them.
            val bindToggleItem: ListItemBinding = ListItemBinding.bindToggleItem(generalUpdates)
            val liveTrackingUpdates: View =
                requireViewById(masterView, AppR.id.liveTrackingUpdates)
            val liveTrackingItem: ListItemBinding =
                ListItemBinding.bindToggleItem(liveTrackingUpdates)
            // The container must be a LinearLayout; any other type makes this cast throw
            // ClassCastException.
            MarkerPoiBinding(
                (masterView as LinearLayout), bindToggleItem, liveTrackingItem, 5
            )
        }
        // The root is cast to ScrollView, so a root of another type throws ClassCastException.
        return FragmentProfileSetupNotificationsBinding(
            view as ScrollView,
            contentLayout,
            continueButton,
            title,
            toggleContainer
        )
    }

    // Looks up a child view and fails with its resource name when it is missing
    private fun <T : View> requireViewById(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
