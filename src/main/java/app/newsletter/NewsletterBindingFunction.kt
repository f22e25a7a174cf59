/*
 * Builds a FragmentNewsletterBottomSheetBinding from an inflated root view. Each required child is
 * looked up by id in turn, and the first missing one stops binding with a NullPointerException
 * that names its resource. Only after all lookups succeed is the root cast to NestedScrollView, so
 * a wrong root type fails last.
 */
package app.newsletter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.databinding.FragmentNewsletterBottomSheetBinding
import app.functions.Callback
import app.viewbinding.ViewFinder
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventButton

class NewsletterBindingFunction : Callback {
    override fun invoke(view: Any?): Any {
        // The argument must be a View; any other value or null makes this cast throw.
        val view = view as View
        val container = ViewFinder.findChildViewById<ConstraintLayout>(R.id.container, view) ?: run {
            // getResourceName turns the integer id into its full resource name so the message says
            // which view is absent.
            val missingId = view.resources.getResourceName(R.id.container)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val description = ViewFinder.findChildViewById<ComposeView>(R.id.description, view) ?: run {
            val missingId = view.resources.getResourceName(R.id.description)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        // The image is required in the layout but not kept in the binding.
        ViewFinder.findChildViewById<ImageView>(com.davemorrissey.labs.subscaleview.R.id.image, view) ?: run {
            val missingId = view.resources.getResourceName(com.davemorrissey.labs.subscaleview.R.id.image)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val loader = ViewFinder.findChildViewById<ProgressBar>(R.id.loader, view) ?: run {
            val missingId = view.resources.getResourceName(R.id.loader)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val signUpButton = ViewFinder.findChildViewById<EventButton>(R.id.signUpButton, view) ?: run {
            val missingId = view.resources.getResourceName(R.id.signUpButton)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val skipButton = ViewFinder.findChildViewById<EventButton>(R.id.skipButton, view) ?: run {
            val missingId = view.resources.getResourceName(R.id.skipButton)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        // The title and image ids come from the subscaleview library's R class, so the layout must
        // use those ids for the lookups to succeed.
        val title = ViewFinder.findChildViewById<TextView>(com.davemorrissey.labs.subscaleview.R.id.title, view) ?: run {
            val missingId = view.resources.getResourceName(com.davemorrissey.labs.subscaleview.R.id.title)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        return FragmentNewsletterBottomSheetBinding(
            view = view as NestedScrollView,
            container = container,
            description = description,
            loader = loader,
            signUpButton = signUpButton,
            skipButton = skipButton,
            title = title
        )
    }

    companion object {
        /**
         * The binder keeps no state, so this single shared instance can serve every inflation.
         */
        @JvmField
        val BINDER = NewsletterBindingFunction()
    }
}
