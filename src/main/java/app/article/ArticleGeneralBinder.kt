/*
 * Creates the binding for the general-article layout by fetching nine child views of a given root
 * by ID. It hands them, with the root cast to ConstraintLayout, to the binding's constructor. The
 * lookups run in a fixed nested order, and the first one that returns null ends the chain. That
 * failure is reported through a NullPointerException carrying the view's resource name. The
 * singleton holds no state and can be reused for any inflated view of this layout.
 */
package app.article

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ArticleGeneralBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventButton

object ArticleGeneralBinder : (View) -> ArticleGeneralBinding {
    override fun invoke(view: View): ArticleGeneralBinding {
        val root = view
        // Checks run in this order: actionButton, articleText, image, imageSubtitle, shareButton,
        // sponsoredTag, subtitle, time, title. With image and sponsoredTag both absent, the error
        // names image because it is checked first.
        val actionButton = ViewBindings.findChildViewById<EventButton>(root, R.id.actionButton)
        if (actionButton != null) {
            val articleText = ViewBindings.findChildViewById<TextView>(root, R.id.articleText)
            if (articleText != null) {
                val image = ViewBindings.findChildViewById<ImageView>(root, com.davemorrissey.labs.subscaleview.R.id.image)
                if (image != null) {
                    // imageSubtitle and sponsoredTag are required as well, so a layout variant
                    // without either of them fails at binding time rather than later, when the
                    // view is used.
                    val imageSubtitle = ViewBindings.findChildViewById<TextView>(root, R.id.imageSubtitle)
                    if (imageSubtitle != null) {
                        val shareButton = ViewBindings.findChildViewById<EventButton>(root, R.id.shareButton)
                        if (shareButton != null) {
                            val sponsoredTag = ViewBindings.findChildViewById<TextView>(root, R.id.sponsoredTag)
                            if (sponsoredTag != null) {
                                val subtitle = ViewBindings.findChildViewById<TextView>(root, R.id.subtitle)
                                if (subtitle != null) {
                                    val time = ViewBindings.findChildViewById<TextView>(root, com.davemorrissey.labs.subscaleview.R.id.time)
                                    if (time != null) {
                                        val title = ViewBindings.findChildViewById<TextView>(root, com.davemorrissey.labs.subscaleview.R.id.title)
                                        if (title != null) {
                                            // Throws ClassCastException if the root view is not a
                                            // ConstraintLayout, even when every child was found.
                                            return ArticleGeneralBinding(root as ConstraintLayout, actionButton, articleText, image, shareButton, sponsoredTag, subtitle, time, title)
                                        }
                                        val root2 = com.davemorrissey.labs.subscaleview.R.id.title
                                        // getResourceName yields the qualified package:id/title
                                        // form, so the message points to the exact layout entry.
                                        // It can itself throw Resources.NotFoundException if the
                                        // view's resources do not know the ID.
                                        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
                                    }
                                    val root2 = com.davemorrissey.labs.subscaleview.R.id.time
                                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
                                }
                                val root2 = R.id.subtitle
                                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
                            }
                            val root2 = R.id.sponsoredTag
                            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
                        }
                        val root2 = R.id.shareButton
                        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
                    }
                    val root2 = R.id.imageSubtitle
                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
                }
                val root2 = com.davemorrissey.labs.subscaleview.R.id.image
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
            }
            val root2 = R.id.articleText
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
        }
        val root2 = R.id.actionButton
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(root2)))
    }
}
