/*
 * Shows one article page in the featured layout, colouring its title links and share button from
 * ThemeColors and passing article updates to a dispatcher bound to this page. It reads the article
 * from its parent fragment's view model, so it works only as a child fragment.
 */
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

    val binding by b_2.i0(this, ArticleFeaturedBinding::bind) { }

    /**
     * The article sheet holding this page owns the ViewModel, so the page shows the sheet's
     * article.
     */
    val viewModel by viewModels<ArticleViewModel>(ownerProducer = {
        requireParentFragment()
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.setLinkTextColor(ThemeColors.linkColor())
        binding.shareButton.apply {
            iconTint = ThemeColors.tintList()
            setTextColor(ThemeColors.textColor())
        }

        // The view model is first resolved here, which is when requireParentFragment runs; it
        // throws IllegalStateException if this fragment has no parent fragment.
        viewModel.article.observe(viewLifecycleOwner, NavigationEffectDispatcher(3, this))
    }

}
