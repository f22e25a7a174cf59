/*
 * Gives a general article card typed access to the views of article_general, including the
 * caption-bearing image and the sponsored tag. inflate creates the tree and passes its root to
 * bind. getRoot hands back the ConstraintLayout passed in as rootView.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.article.ArticleGeneralBinder
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventButton

/**
 * View binding of article_general: a general article's image (with its caption), sponsored tag,
 * title, subtitle, time, text and its action and share buttons. bind is ArticleGeneralBinder.
 */
class ArticleGeneralBinding(
    private val rootView: ConstraintLayout,
    val actionButton: EventButton,
    val articleText: TextView,
    val image: ImageView,
    val shareButton: EventButton,
    val sponsoredTag: TextView,
    val subtitle: TextView,
    val time: TextView,
    val title: TextView,
) : ViewBinding {

    /**
     * This is the view a caller places in its list or container. The fields below are all found
     * beneath it.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ArticleGeneralBinding = ArticleGeneralBinder(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ArticleGeneralBinding {
            // Passing false makes inflate return the article layout's root rather than the parent.
            // That root is the view bind expects.
            val root = inflater.inflate(R.layout.article_general, parent, false)
            // Attaching happens here by hand. When parent is null this step is skipped, whatever
            // attachToParent says.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }
    }
}
