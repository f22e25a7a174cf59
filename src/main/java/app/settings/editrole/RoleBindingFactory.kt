/*
 * Builds a FragmentSettingsEditProfileRoleBinding from an inflated layout by looking up each
 * required child with e5.e_2.i. The back button, content layout, loader, save button and toggle
 * container must all be found, and the toggle container is bound through MultiLayoutBinding. The
 * first lookup that returns null stops the build, and the method throws with that view's resource
 * name.
 */
package app.settings.editrole

import app.databinding.MultiLayoutBinding
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileRoleBinding

/**
 * As a (View) -> binding function, the object can be passed wherever a binder lambda is expected.
 */
object RoleBindingFactory : (View) -> FragmentSettingsEditProfileRoleBinding {

    override fun invoke(view: View): FragmentSettingsEditProfileRoleBinding {
        // i always holds the ID being looked up, so the exception below names the first child that
        // is missing.
        var i = R.id.back
        val button = e5.e_2.i(R.id.back, view) as EventActionButton?
        if (button != null) {
            i = com.davemorrissey.labs.subscaleview.R.id.content
            val layout = e5.e_2.i(com.davemorrissey.labs.subscaleview.R.id.content, view) as LinearLayout?
            if (layout != null) {
                i = R.id.loader
                val bar = e5.e_2.i(R.id.loader, view) as ProgressBar?
                if (bar != null) {
                    i = R.id.saveButton
                    val button1 = e5.e_2.i(R.id.saveButton, view) as EventButton?
                    if (button1 != null) {
                        i = R.id.toggleContainer
                        val view1 = e5.e_2.i(R.id.toggleContainer, view)
                        if (view1 != null) {
                            val t = MultiLayoutBinding.bindRoleToggles(view1)
                            // The root view must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return FragmentSettingsEditProfileRoleBinding(
                                view as LinearLayout,
                                button,
                                layout,
                                bar,
                                button1,
                                t,
                            )
                        }
                    }
                }
            }
        }
        // If the loader lookup failed, i is R.id.loader, and the message names that resource.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
