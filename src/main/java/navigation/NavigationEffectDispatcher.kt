package navigation

import android.text.Html
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.article.FeaturedArticleClickListener
import app.article.GeneralArticleClickListener
import coil.load
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.ArticleType
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment
import util.DateFormatter

/**
 * Observer of the article being read; kind names the screen it fills:
 * 2 = the article sheet, which hides its loader and shows the page of the article's type
 * (featured or general) in its content container, once;
 * 3 = the featured page and 4 = the general page, which show the article's image, texts and
 * buttons (the action button only when the article has a link).
 * A null article (not loaded yet) changes nothing.
 */
class NavigationEffectDispatcher(private val kind: Int, private val fragment: Fragment) : Observer<Article?> {

    override fun onChanged(value: Article?) {
        val article = value ?: return
        when (kind) {
            2 -> {
                val sheet = fragment as ArticleBottomSheetFragment
                sheet.binding.progressBar.isVisible = false
                val manager = sheet.childFragmentManager
                if (manager.findFragmentById(com.davemorrissey.labs.subscaleview.R.id.content) == null) {
                    val page = if (article.type == ArticleType.FEATURED) FeaturedArticleFragment() else GeneralArticleFragment()
                    manager.beginTransaction()
                        .replace(com.davemorrissey.labs.subscaleview.R.id.content, page)
                        .commit()
                }
            }
            3 -> {
                val page = fragment as FeaturedArticleFragment
                page.binding.apply {
                    image.isVisible = article.image_url != null
                    article.image_url?.let { image.load(it) }
                    title.text = article.title
                    subtitle.text = article.subtitle
                    time.text = DateFormatter.format(article.published_from)
                    articleText.text = Html.fromHtml(article.contents, Html.FROM_HTML_MODE_COMPACT)
                    actionButton.isVisible = !article.btn_url.isNullOrEmpty()
                    actionButton.text = article.btn_text.orEmpty()
                    actionButton.setOnClickListener(FeaturedArticleClickListener(page, article))
                    shareButton.setOnClickListener(FeaturedArticleClickListener(article, page))
                }
            }
            else -> {
                val page = fragment as GeneralArticleFragment
                page.binding.apply {
                    image.isVisible = article.image_url != null
                    article.image_url?.let { image.load(it) }
                    sponsoredTag.isVisible = article.sponsored
                    title.text = article.title
                    subtitle.text = article.subtitle
                    time.text = DateFormatter.format(article.published_from)
                    articleText.text = Html.fromHtml(article.contents, Html.FROM_HTML_MODE_COMPACT)
                    actionButton.isVisible = !article.btn_url.isNullOrEmpty()
                    actionButton.text = article.btn_text.orEmpty()
                    actionButton.setOnClickListener(GeneralArticleClickListener(page, article))
                    shareButton.setOnClickListener(GeneralArticleClickListener(article, page))
                }
            }
        }
    }
}
