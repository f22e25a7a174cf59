/*
 * Builds FragmentProfileSetupStartNumberBinding from a root view by fetching six children in a
 * fixed order, each only after the one before it is found. A running id tracks the view being
 * tried, so the first null ends the chain and its resource name goes into the thrown exception.
 */
package app.profile.startnumber

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.EventItemBinding
import app.databinding.FragmentProfileSetupStartNumberBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventButton

/**
 * Binds [FragmentProfileSetupStartNumberBinding] to its root view.
 */
object StartNumberBindingFunction : (View) -> FragmentProfileSetupStartNumberBinding {
    override fun invoke(view: View): FragmentProfileSetupStartNumberBinding {
        // id of the view that is checked last, reported when it is missing
        var id = R.id.connectButton
        // id is always updated before its fetch, so on fall-through it names the view whose result
        // was null.
        val connectButton = e5.e.i(R.id.connectButton, view) as EventButton?
        if (connectButton != null) {
            id = com.davemorrissey.labs.subscaleview.R.id.content
            val content = e5.e.i(com.davemorrissey.labs.subscaleview.R.id.content, view) as ConstraintLayout?
            if (content != null) {
                // The root is cast only after two children are found; a root that is not a
                // ScrollView throws ClassCastException here, not the missing-view error.
                val scrollView = view as ScrollView
                id = R.id.skipButton
                val skipButton = e5.e.i(R.id.skipButton, view) as EventButton?
                if (skipButton != null) {
                    id = R.id.startNumberLayout
                    val startNumberView = e5.e.i(R.id.startNumberLayout, view)
                    if (startNumberView != null) {
                        // The found view is wrapped by EventItemBinding.bind, so a nested binding
                        // is stored rather than the view.
                        val startNumberLayout = EventItemBinding.bind(startNumberView)
                        id = R.id.subtitle
                        val subtitle = e5.e.i(R.id.subtitle, view) as TextView?
                        if (subtitle != null) {
                            id = com.davemorrissey.labs.subscaleview.R.id.title
                            val title = e5.e.i(com.davemorrissey.labs.subscaleview.R.id.title, view) as TextView?
                            if (title != null) {
                                // The root ScrollView fills both the first and the fourth
                                // argument.
                                return FragmentProfileSetupStartNumberBinding(
                                    scrollView,
                                    connectButton,
                                    content,
                                    scrollView,
                                    skipButton,
                                    startNumberLayout,
                                    subtitle,
                                    title,
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking subtitle leaves id at R.id.subtitle, and the message ends
        // with that full resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
