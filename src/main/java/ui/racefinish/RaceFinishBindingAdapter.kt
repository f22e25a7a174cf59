/*
 * Builds the race-finish dialog binding from an inflated view by looking up each required child by
 * id and handing all of them to the binding's constructor. The lookups run in a fixed order and
 * stop at the first missing view. Because id always holds the id most recently looked up, the
 * thrown NullPointerException names exactly the view that was absent. A single shared instance
 * sits in BINDING for callers that need a View-to-binding function.
 */
package ui.racefinish

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import e5.ViewBindings
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentRaceFinishDialogBinding

internal class RaceFinishBindingAdapter : Function1<View, FragmentRaceFinishDialogBinding> {
    override fun invoke(p1: View): FragmentRaceFinishDialogBinding {
        // id is reassigned before every lookup and is read again on the failure path below, so
        // each lookup must set it first.
        var id = R.id.analyzeButton
        val textAppearanceBodyMedium = ViewBindings.findChildViewById<EventButton>(id, p1)
        if (textAppearanceBodyMedium != null) {
            id = R.id.close
            val linear = ViewBindings.findChildViewById<EventActionButton>(id, p1)
            if (linear != null) {
                id = R.id.confetti
                val confetti = ViewBindings.findChildViewById<FrameLayout>(id, p1)
                if (confetti != null) {
                    // This id comes from another package's R class rather than the app's own.
                    id = com.davemorrissey.labs.subscaleview.R.id.content
                    val stars = ViewBindings.findChildViewById<LinearLayout>(id, p1)
                    if (stars != null) {
                        id = R.id.description
                        val name = ViewBindings.findChildViewById<TextView>(id, p1)
                        if (name != null) {
                            id = R.id.finishTime
                            val testsuite = ViewBindings.findChildViewById<TextView>(id, p1)
                            if (testsuite != null) {
                                id = R.id.raceName
                                val textPosition = ViewBindings.findChildViewById<TextView>(id, p1)
                                if (textPosition != null) {
                                    id = R.id.shareButton
                                    val shareButton = ViewBindings.findChildViewById<EventButton>(id, p1)
                                    if (shareButton != null) {
                                        // The root view is cast to ScrollView, so a layout with a
                                        // different root type fails here with a ClassCastException
                                        // instead of the missing-view error.
                                        return FragmentRaceFinishDialogBinding(p1 as ScrollView, textAppearanceBodyMedium, linear, confetti, name, testsuite, textPosition, shareButton)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. At that point id is the first required view
        // that could not be found.
        val resourceName = p1.getResources().getResourceName(id)
        val exception = NullPointerException("Missing required view with ID: " + resourceName)
        throw exception
    }

    companion object {
        val BINDING: RaceFinishBindingAdapter = RaceFinishBindingAdapter()
    }
}
