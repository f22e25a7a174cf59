/*
 * Builds a FragmentSettingsEditProfileCountryBinding from an inflated country-settings layout.
 * invoke treats the argument as the root View and finds five required children by id. It fails
 * with a NullPointerException that names the first missing id. The root itself must be a
 * LinearLayout for the final constructor call. One stateless instance lives in the companion
 * object so it can be passed around as a (Any) -> Any value.
 */
package app.settings.country

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileCountryBinding

class CountryBindingFunction: (Any) -> Any {

    companion object {
        val bindFunction = CountryBindingFunction()
    }

    /**
     * Lookups run in a fixed order: back, content, country, loader, saveButton. If several views
     * are missing, only the first in that order is reported.
     */
    override fun invoke(viewGroup: Any): Any{
        val rootView = viewGroup as View
        val rId_back = R.id.back
        val back : EventActionButton? = ViewBindings.findChildViewById(rootView, rId_back)
        if (back == null)
        {
            // getResourceName gives the readable package:type/name of the id for the message, and
            // it throws Resources.NotFoundException if the id is unknown.
            val missingId = rootView.resources.getResourceName(rId_back)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        val rId_content = com.davemorrissey.labs.subscaleview.R.id.content
        val content : LinearLayout? = ViewBindings.findChildViewById(rootView, rId_content)
        if (content == null)
        {
            val missingId = rootView.resources.getResourceName(rId_content)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        val rId_country = R.id.country
        val country : EventInput? = ViewBindings.findChildViewById(rootView, rId_country)
        if (country == null)
        {
            val missingId = rootView.resources.getResourceName(rId_country)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        val rId_loader = R.id.loader
        val loader : ProgressBar? = ViewBindings.findChildViewById(rootView, rId_loader)
        // The loader is required even though it is hidden whenever the save button shows, so a
        // layout without it cannot be bound.
        if (loader == null){
            val missingId = rootView.resources.getResourceName(rId_loader)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        val rId_saveButton = R.id.saveButton
        val saveButton : EventButton? = ViewBindings.findChildViewById(rootView, rId_saveButton)
        if (saveButton == null){
            val missingId = rootView.resources.getResourceName(rId_saveButton)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        // Only reached when all five lookups succeeded, so no child is null. The cast throws
        // ClassCastException if the root is not a LinearLayout.
        val outData = FragmentSettingsEditProfileCountryBinding(rootView as LinearLayout, back, content, country, loader, saveButton)
        return outData
    }
}
