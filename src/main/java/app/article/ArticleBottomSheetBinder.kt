/*
 * Builds the binding for the article bottom sheet from an inflated root view, as a function object
 * that fits anywhere a (View) -> binding is expected. It looks up container, content and loader in
 * that order, then either returns the binding or throws for the first view that is absent.
 */
package app.article

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.databinding.FragmentArticleBottomSheetBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

object ArticleBottomSheetBinder : (View) -> FragmentArticleBottomSheetBinding {
    override fun invoke(view: View): FragmentArticleBottomSheetBinding {
        // Holds the ID of the first absent view, so that the single throw at the end can name it.
        val id: Int
        val root = view
        val container = ViewBindings.findChildViewById<FrameLayout>(root, R.id.container)
        if (container != null) {
            val content = ViewBindings.findChildViewById<FragmentContainerView>(root, com.davemorrissey.labs.subscaleview.R.id.content)
            if (content != null) {
                val loader = ViewBindings.findChildViewById<ProgressBar>(root, R.id.loader)
                if (loader != null) {
                    return FragmentArticleBottomSheetBinding((root as NestedScrollView), container, loader)
                }
                id = R.id.loader
            } else {
                id = com.davemorrissey.labs.subscaleview.R.id.content
            }
        } else {
            id = R.id.container
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }
}
