/*
 * Turns an inflated featured-article layout into its binding object, with the lookup written as a
 * stateless singleton function from View to binding. Each child view is fetched by ID in a fixed
 * order, each check nested inside the one before it. The first null stops the chain, and that
 * view's ID names the failure. The binding is built only when all eight lookups succeed, with the
 * root cast to ConstraintLayout.
 */
package app.article

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ArticleFeaturedBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventButton

object ArticleFeaturedBinder : (View) -> ArticleFeaturedBinding {
    override fun invoke(view: View): ArticleFeaturedBinding {
        val root = view
        // Lookup order decides the error: if actionButton and title are both absent, the exception
        // names actionButton, because the nested checks stop at the first null.
        val actionButton = ViewBindings.findChildViewById<EventButton>(root, R.id.actionButton)
        if (actionButton != null) {
            val articleText = ViewBindings.findChildViewById<TextView>(root, R.id.articleText)
            if (articleText != null) {
                val featuredTag = ViewBindings.findChildViewById<TextView>(root, R.id.featuredTag)
                if (featuredTag != null) {
                    val image = ViewBindings.findChildViewById<ImageView>(root, com.davemorrissey.labs.subscaleview.R.id.image)
                    if (image != null) {
                        val shareButton = ViewBindings.findChildViewById<EventButton>(root, R.id.shareButton)
                        if (shareButton != null) {
                            val subtitle = ViewBindings.findChildViewById<TextView>(root, R.id.subtitle)
                            if (subtitle != null) {
                                val time = ViewBindings.findChildViewById<TextView>(root, com.davemorrissey.labs.subscaleview.R.id.time)
                                if (time != null) {
                                    val title = ViewBindings.findChildViewById<TextView>(root, com.davemorrissey.labs.subscaleview.R.id.title)
                                    if (title != null) {
                                        // The cast throws ClassCastException if the layout's root
                                        // is not a ConstraintLayout, even when every child was
                                        // found.
                                        return ArticleFeaturedBinding(root as ConstraintLayout, actionButton, articleText, image, shareButton, subtitle, time, title)
                                    }
                                    // getResourceName returns the full package:type/entry name, so
                                    // the message reads like "Missing required view with ID:
                                    // <package>:id/title".
                                    val root2 = com.davemorrissey.labs.subscaleview.R.id.title
                                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
                                }
                                val root2 = com.davemorrissey.labs.subscaleview.R.id.time
                                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
                            }
                            val root2 = R.id.subtitle
                            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
                        }
                        val root2 = R.id.shareButton
                        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
                    }
                    val root2 = com.davemorrissey.labs.subscaleview.R.id.image
                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
                }
                val root2 = R.id.featuredTag
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
            }
            val root2 = R.id.articleText
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
        }
        // Reached only when actionButton, the first lookup, is null. Every failure path throws
        // NullPointerException instead of returning null, so callers never receive a partly filled
        // binding.
        val root2 = R.id.actionButton
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
    }
}
