/*
 * Shows one article page in the general layout, with theme colours on the title links and share
 * button. It observes the article held by the parent sheet's shared view model and passes updates
 * to a dispatcher bound to this page.
 */
package nu.veldezo.event_core.feature.article

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.fragment.app.viewModels
import app.article.ArticleViewModel
import dagger.hilt.android.AndroidEntryPoint
import navigation.NavigationEffectDispatcher
import nu.veldezo.event_core.databinding.ArticleGeneralBinding
import theme.ThemeColors

@AndroidEntryPoint
class GeneralArticleFragment : Hilt_GeneralArticleFragment() {

    val binding by b_2.i0(this, ArticleGeneralBinding::bind) { }

    /**
     * The ViewModel is scoped to the article sheet holding this page and shared with it.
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

        // Reading viewModel here first runs requireParentFragment, which throws
        // IllegalStateException unless this page is a child fragment; the observer ends with the
        // view's lifecycle.
        viewModel.article.observe(viewLifecycleOwner, NavigationEffectDispatcher(4, this))
    }

}
