/*
 * Handles two kinds of clicks on a featured article card. The constructor that is called picks the
 * behaviour, and the two are told apart only by argument order.
 */
package app.article

import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import app.display.EntityReference
import com.google.android.gms.internal.measurement.s1_2
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment

class FeaturedArticleClickListener : View.OnClickListener {
    private val kind: Int
    private val article: Article
    private val fragment: FeaturedArticleFragment

    /**
     * Article-first sets kind 1: a click passes EntityReference(0, article.id) on together with
     * the hosting activity.
     */
    constructor(article: Article, fragment: FeaturedArticleFragment) {
        kind = 1
        this.article = article
        this.fragment = fragment
    }

    constructor(fragment: FeaturedArticleFragment, article: Article) {
        kind = 0
        this.fragment = fragment
        this.article = article
    }

    override fun onClick(v: View) {
        when (kind) {
            // Action button: track the click, then pass the article URL on
            0 -> {
                // A null button URL becomes an empty string for both the tracker and the next
                // call.
                val url = article.btn_url.orEmpty()
                fragment.viewModel.trackActionButtonClick(article.title, url)
                g_2.N(fragment, url)
            }
            else -> {
                val reference = EntityReference(0, article.id)
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                val activity = fragment.requireActivity()
                s1_2.q(activity, reference)
            }
        }
    }
}
