/*
 * Builds the circuit breaker dialog's binding from its root view by looking up each required child
 * in a fixed order. Before each lookup the target id is stored in id, and each found view opens
 * the next nested check. When any view is missing, control falls through to the end, and id still
 * names the view that failed. The description and title views must exist but are not passed to the
 * binding.
 */
package app.circuitbreaker

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.databinding.CircuitBreakerDialogBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventButton

internal object CircuitBreakerDialogBinder : (View) -> CircuitBreakerDialogBinding {
    override fun invoke(view: View): CircuitBreakerDialogBinding {
        // Holds the id of the view being looked up, so a missing one can be reported.
        var id = R.id.closeAppButton
        val closeAppButton = ViewBindings.findChildViewById<EventButton>(view, id)
        if (closeAppButton != null) {
            id = R.id.countdown
            val countdown = ViewBindings.findChildViewById<TextView>(view, id)
            if (countdown != null) {
                id = R.id.description
                // This view is only checked for presence and is not kept for the binding.
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.icon
                    val icon = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (icon != null) {
                        id = R.id.iconBackground
                        val iconBackground = ViewBindings.findChildViewById<View>(view, id)
                        if (iconBackground != null) {
                            id = R.id.progress
                            val progress = ViewBindings.findChildViewById<ProgressBar>(view, id)
                            if (progress != null) {
                                id = R.id.title
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    // The root is cast to LinearLayoutCompat, so any other root
                                    // type throws ClassCastException here.
                                    return CircuitBreakerDialogBinding(
                                        view as LinearLayoutCompat,
                                        closeAppButton,
                                        countdown,
                                        icon,
                                        iconBackground,
                                        progress
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, e.g. a missing icon leaves id at R.id.icon,
        // and the message shows that resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
