/*
 * Builds the GPS setup screen's binding from an inflated view by looking up required child views
 * by id under the root, one at a time in a fixed order. Each lookup runs only after the previous
 * one found its view. The first absent id is therefore the one reported, and the binding is
 * constructed only when every lookup succeeds. A missing view ends in a NullPointerException
 * naming that id's resource, and the root itself must be a ScrollView.
 */
package app.profile.startnumber

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FragmentProfileSetupGpsBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventButton

object GpsBindingFunction : (View) -> FragmentProfileSetupGpsBinding {
    override fun invoke(view: View): FragmentProfileSetupGpsBinding {
        val root = view
        // Set exactly once by whichever branch finds a view missing. The only branch that leaves
        // it unset returns, so Kotlin's definite-assignment rule holds at the throw below.
        val id: Int
        // findViewById searches the root and its descendants. A view with this id but a different
        // class fails the typed cast with ClassCastException instead of being reported as missing.
        val content = root.findViewById<ConstraintLayout?>(R.id.content)
        if (content == null) {
            id = R.id.content
        } else {
            val enableGpsButton = root.findViewById<EventButton?>(R.id.enableGpsButton)
            if (enableGpsButton == null) {
                id = R.id.enableGpsButton
            } else {
                val gpsDescription = root.findViewById<TextView?>(R.id.gpsDescription)
                if (gpsDescription == null) {
                    id = R.id.gpsDescription
                } else {
                    val gpsStatus = root.findViewById<TextView?>(R.id.gpsStatus)
                    if (gpsStatus == null) {
                        id = R.id.gpsStatus
                    } else {
                        val signalCircle = root.findViewById<ImageView?>(R.id.signalCircle)
                        if (signalCircle == null) {
                            id = R.id.signalCircle
                        } else {
                            val signalIcon = root.findViewById<ImageView?>(R.id.signalIcon)
                            if (signalIcon == null) {
                                id = R.id.signalIcon
                            } else {
                                val skipButton = root.findViewById<EventButton?>(R.id.skipButton)
                                if (skipButton == null) {
                                    id = R.id.skipButton
                                } else {
                                    val title =
                                        root.findViewById<TextView?>(R.id.title)
                                    // The title lookup is the last check, so title is reported
                                    // only when every earlier view is present.
                                    if (title == null) {
                                        id = R.id.title
                                    } else {
                                        // Throws ClassCastException if the layout's top view is
                                        // not a ScrollView. The arguments bind by position and
                                        // must follow the constructor's order.
                                        return FragmentProfileSetupGpsBinding(
                                            root as ScrollView,
                                            content,
                                            enableGpsButton,
                                            gpsDescription,
                                            gpsStatus,
                                            signalCircle,
                                            signalIcon,
                                            skipButton,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form. For example, when only gpsStatus is
        // absent, the message ends with id/gpsStatus.
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
