/*
 * Hosts an article in a bottom sheet that opens fully expanded and owns the ArticleViewModel its
 * article pages share. Once the view exists, it tints the progress bar and then passes two
 * view-model streams to dispatcher objects bound to this fragment. Both are tied to the view
 * lifecycle.
 */
package nu.veldezo.event_core.feature.article

import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.fragment.app.viewModels
import app.article.ArticleViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import links.OpenArticleWebLinkDispatcher
import navigation.NavigationEffectDispatcher
import app.databinding.FragmentArticleBottomSheetBinding
import theme.ThemeColors

@AndroidEntryPoint
class ArticleBottomSheetFragment : Hilt_ArticleBottomSheetFragment() {

    val binding by b_2.i0(this, FragmentArticleBottomSheetBinding::bind) { }

    /**
     * The ViewModel belongs to this sheet, whose arguments carry the article id; the article
     * pages shown inside it share it.
     */
    val viewModel by viewModels<ArticleViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.apply {
                // Skipping the collapsed state means a downward drag hides the sheet rather than
                // leaving it half open.
                skipCollapsed = true
                state = STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        binding.progressBar.indeterminateTintList = ThemeColors.tintList()

        b_2.O(viewModel.mappedArticle, viewLifecycleOwner, OpenArticleWebLinkDispatcher(3, this))

        // Observing with viewLifecycleOwner rather than the fragment removes the observer when the
        // view is destroyed, so a recreated view does not end up with a second one.
        viewModel.article.observe(viewLifecycleOwner, NavigationEffectDispatcher(2, this))
    }

}
