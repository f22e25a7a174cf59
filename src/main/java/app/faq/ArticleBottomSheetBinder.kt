/*
 * Turns an inflated view into its FAQ article bottom sheet binding, with one shared instance kept
 * in the companion for reuse.
 */
package app.faq

import android.view.View
import nu.veldezo.event_core.databinding.FragmentFaqArticleBottomSheetBinding

class ArticleBottomSheetBinder : (View) -> FragmentFaqArticleBottomSheetBinding {
    override fun invoke(view: View): FragmentFaqArticleBottomSheetBinding {
        return FragmentFaqArticleBottomSheetBinding.bind(view)
    }

    companion object {
        val binder = ArticleBottomSheetBinder()
    }
}
