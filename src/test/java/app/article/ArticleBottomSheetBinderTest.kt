/*
 * Inflates the article bottom-sheet layout and checks that ArticleBottomSheetBinder keeps the very
 * view objects that findViewById returns. Removing a required view must make construction fail
 * with a message that names the missing id.
 */
package app.article

import android.app.Application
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

/** The article sheet's (job 63) layout as ArticleBottomSheetBinder binds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleBottomSheetBinderTest {

    /**
     * Inflated without a parent, so the view returned is the layout's own root.
     */
    private fun inflate() = LayoutInflater.from(RuntimeEnvironment.getApplication())
        .inflate(R.layout.fragment_article_bottom_sheet, null)

    @Test
    fun bindsTheContainerAndTheLoader() {
        val root = inflate()
        val binding = ArticleBottomSheetBinder(root)
        assertSame(root, binding.root)
        assertSame(root.findViewById(R.id.container), binding.container)
        assertSame(root.findViewById(R.id.loader), binding.progressBar)
    }

    @Test
    fun aMissingPageContainerIsNamedInTheError() {
        val root = inflate()
        // The content id is referenced through the subsampling image view library's R class,
        // because the layout uses that library's id.
        val content = root.findViewById<android.view.View>(com.davemorrissey.labs.subscaleview.R.id.content)!!
        (content.parent as ViewGroup).removeView(content)
        val error = assertThrows(NullPointerException::class.java) { ArticleBottomSheetBinder(root) }
        // Only the end of the message is checked, for example "...id/content", so any package
        // prefix before it does not matter.
        assertTrue(error.message!!, error.message!!.endsWith("id/content"))
    }
}
