/*
 * Builds the gender edit screen's view binding from its inflated root view, as one function object
 * shared through the companion field. It finds the back button, content, gender input, loader and
 * save button in that order, then wraps them with the root cast to LinearLayout. The first lookup
 * that returns null ends the search with an exception naming that view.
 */
package genderpicker

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileGenderBinding
import views.ViewFinder

class GenderBindingFunction : (Any) -> Any {
    companion object {
        @JvmField
        val binder = GenderBindingFunction()
    }

    override fun invoke(p1: Any): Any {
        val p0 = p1 as View
        // id always holds the view being looked up, so when a nested check fails it names the
        // missing view. For example, a null loader leaves id at R.id.loader.
        var id = R.id.back
        val back = ViewFinder.find(R.id.back, p0) as EventActionButton?
        if (back != null) {
            id = com.davemorrissey.labs.subscaleview.R.id.content
            val content = ViewFinder.find(com.davemorrissey.labs.subscaleview.R.id.content, p0) as LinearLayout?
            if (content != null) {
                id = R.id.gender
                val editProfileGender = ViewFinder.find(R.id.gender, p0) as EventInput?
                if (editProfileGender != null) {
                    id = R.id.loader
                    val loader = ViewFinder.find(R.id.loader, p0) as ProgressBar?
                    if (loader != null) {
                        id = R.id.saveButton
                        val saveButton = ViewFinder.find(R.id.saveButton, p0) as EventButton?
                        if (saveButton != null) {
                            return FragmentSettingsEditProfileGenderBinding(
                                p0 as LinearLayout,
                                back, content, editProfileGender, loader, saveButton
                            )
                        }
                    }
                }
            }
        }
       // getResourceName gives the full package:type/entry name, so the message identifies the
       // exact view.
       val missingId =p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
