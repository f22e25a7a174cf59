/*
 * Builds the participant-detail binding from an inflated root view by looking up each child by id.
 * Every lookup is required and throws a NullPointerException that names the missing resource. Some
 * children are looked up only for this check and are not stored in the binding. The root must be a
 * ConstraintLayout, or the cast throws.
 */
package app.participant2

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ParticipantDetailBeforeBinding
import views.ViewFinder
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventButton

class ParticipantDetailBeforeBinder private constructor() : (View) -> ParticipantDetailBeforeBinding {
    override fun invoke(view: View): ParticipantDetailBeforeBinding {
        val daysLeft = find<TextView>(view, R.id.daysLeft)
        val daysUnit = find<TextView>(view, R.id.daysUnit)
        // These lookups keep no reference to the view. They still throw when the view is absent,
        // so the layout must contain each of them.
        find<TextView>(view, R.id.distanceAmount)
        find<TextView>(view, R.id.distanceDescription)
        val dividerDistancePace = find<View>(view, R.id.dividerDistancePace)
        val dividerPaceFinish = find<View>(view, R.id.dividerPaceFinish)
        val dividerTimeLeft = find<View>(view, R.id.dividerTimeLeft)
        find<TextView>(view, R.id.finish)
        find<TextView>(view, R.id.finishDescription)
        find<TextView>(view, R.id.notStartedText)
        find<TextView>(view, R.id.pace)
        find<TextView>(view, R.id.paceDescription)
        val personalUrlPager = find<ComposeView>(view, R.id.personalUrlPager)
        val showOnMapButton = find<EventButton>(view, R.id.showOnMapButton)
        val timeLeft = find<TextView>(view, R.id.timeLeft)
        // Arguments follow the binding constructor's parameter order. The root cast throws if the
        // view is not a ConstraintLayout.
        return ParticipantDetailBeforeBinding(
            view as ConstraintLayout,
            daysLeft,
            daysUnit,
            dividerDistancePace,
            dividerPaceFinish,
            dividerTimeLeft,
            personalUrlPager,
            showOnMapButton,
            timeLeft
        )
    }

    /** Looks up a required child view and fails with its resource name when it is missing. */
    private fun <T : View> find(view: View, id: Int): T {
        // The cast to T is unchecked, so this method does not check that the view has the
        // requested type.
        @Suppress("UNCHECKED_CAST")
        return ViewFinder.findChild(id, view) as T?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    companion object {
        /**
         * The class has no fields, so this one shared instance can serve every caller.
         */
        @JvmField
        val binder: Function1<View, ParticipantDetailBeforeBinding> = ParticipantDetailBeforeBinder()
    }
}
