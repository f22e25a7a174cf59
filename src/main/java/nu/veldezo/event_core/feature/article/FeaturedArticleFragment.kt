package nu.veldezo.event_core.feature.article

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.fragment.app.viewModels
import app.article.ArticleViewModel
import dagger.hilt.android.AndroidEntryPoint
import navigation.NavigationEffectDispatcher
import nu.veldezo.event_core.databinding.ArticleFeaturedBinding
import theme.ThemeColors

@AndroidEntryPoint
class FeaturedArticleFragment : Hilt_FeaturedArticleFragment() {

    private val binding by b_2.i0(this, ArticleFeaturedBinding::bind) { }

    /**
     * The grandparent fragment owns the ViewModel, so sibling article fragments share one article
     * state.
     */
    private val viewModel by viewModels<ArticleViewModel>(ownerProducer = {
        requireParentFragment().requireParentFragment()
    })

    /**
     * super.onViewCreated is never called here. Observation uses viewLifecycleOwner, valid only
     * while the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.setLinkTextColor(ThemeColors.linkColor())
        binding.secondaryButton.apply {
            iconTint = ThemeColors.tintList()
            textColor = ThemeColors.textColor()
        }

        // Selector 3 is passed to the shared dispatcher. GeneralArticleFragment passes 4 with the
        // same ViewModel.
        viewModel.article.observe(viewLifecycleOwner, NavigationEffectDispatcher(3, this))
    }

}
