/*
 * Wraps the views of an inflated article_featured layout so callers reach them through typed
 * fields. inflate builds the view tree and hands its root to bind. getRoot returns the
 * ConstraintLayout that the binding was built with.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.article.ArticleFeaturedBinder
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventButton

/**
 * View binding of article_featured: a featured article's image, title, subtitle, time, text and
 * its action and share buttons. bind is ArticleFeaturedBinder.
 */
class ArticleFeaturedBinding(
    private val rootView: ConstraintLayout,
    val actionButton: EventButton,
    val articleText: TextView,
    val image: ImageView,
    val shareButton: EventButton,
    val subtitle: TextView,
    val time: TextView,
    val title: TextView,
) : ViewBinding {

    /**
     * This is the layout's top view, the same view that inflate adds to the parent when asked to.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ArticleFeaturedBinding = ArticleFeaturedBinder(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ArticleFeaturedBinding {
            // Inflating with attachToRoot false makes the call return the layout's own root. With
            // true it would return the parent, and bind would receive the parent instead of the
            // article view.
            val root = inflater.inflate(R.layout.article_featured, parent, false)
            // The view is attached here instead. With a null parent nothing is added, even when
            // attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }
    }
}
