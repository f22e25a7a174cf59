/*
 * Checks ArticleFeaturedBinder against article_featured and ArticleGeneralBinder against
 * article_general. Each binder field must be the same object that the root's findViewById returns.
 * A required view that is missing must fail construction with a message that names its id.
 */
package app.article

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The article pages (job 63) as ArticleFeaturedBinder and ArticleGeneralBinder bind them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticlePageBinderTest {

    /**
     * The application context is wrapped in AppTheme so that theme attributes in these layouts
     * resolve during inflation. The bottom-sheet test inflates without this wrapper.
     */
    private fun inflate(layout: Int) =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
            .inflate(layout, null)

    @Test
    fun bindsTheFeaturedPage() {
        val root = inflate(R.layout.article_featured)
        val binding = ArticleFeaturedBinder(root)
        assertSame(root, binding.root)
        assertSame(root.findViewById(R.id.actionButton), binding.actionButton)
        assertSame(root.findViewById(R.id.shareButton), binding.shareButton)
        assertSame(root.findViewById(R.id.articleText), binding.articleText)
    }

    @Test
    fun bindsTheGeneralPageWithItsSponsoredTag() {
        val root = inflate(R.layout.article_general)
        val binding = ArticleGeneralBinder(root)
        // The sponsored tag is checked only on the general page.
        assertSame(root.findViewById(R.id.sponsoredTag), binding.sponsoredTag)
        assertSame(root.findViewById(R.id.shareButton), binding.shareButton)
    }

    @Test
    fun theFeaturedTagIsRequiredThoughNotKept() {
        val root = inflate(R.layout.article_featured)
        // The binder exposes no field for featuredTag, yet it still looks the view up. Removing
        // the tag from its parent therefore makes construction throw.
        val tag = root.findViewById<android.view.View>(R.id.featuredTag)!!
        (tag.parent as ViewGroup).removeView(tag)
        val error = assertThrows(NullPointerException::class.java) { ArticleFeaturedBinder(root) }
        // The message must end with the missing id, so a maintainer can tell which view the layout
        // lacks.
        assertTrue(error.message!!, error.message!!.endsWith("id/featuredTag"))
    }
}
