/*
 * Checks BannerController's visibility on a bare FrameLayout: the banner starts GONE, showBanner
 * makes it VISIBLE, an autoHide banner goes GONE once the main looper's clock passes
 * AUTO_HIDE_MILLIS, and without autoHide it stays until the close view is clicked.
 */
package app.ui.banner

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The message banner: hidden until shown, an auto-hiding one goes by itself, the close icon hides it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerControllerTest {

    /**
     * The app theme is applied first so the banner's layout can resolve its themed attributes when
     * inflated.
     */
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }

    @Test
    fun anAutoHidingBannerGoesAwayByItself() {
        val banner = BannerController(FrameLayout(context))
        assertEquals(View.GONE, banner.binding.rootView.visibility)
        banner.autoHide = true
        banner.showMessageRes(R.string.general_follow)
        banner.showBanner()
        assertEquals(View.VISIBLE, banner.binding.rootView.visibility)
        assertEquals("Follow", (banner.binding.titleView as TextView).text.toString())

        // Advances the paused main looper's clock by exactly the auto-hide delay, running whatever
        // is due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BannerController.AUTO_HIDE_MILLIS))
        assertEquals(View.GONE, banner.binding.rootView.visibility)
    }

    @Test
    fun theCloseIconHidesTheBanner() {
        val banner = BannerController(FrameLayout(context))
        banner.showBanner()
        banner.setCloseIcon()
        // A click on dividerView is what hides the banner once setCloseIcon has run.
        banner.binding.dividerView.performClick()
        assertEquals(View.GONE, banner.binding.rootView.visibility)
        // Without autoHide the banner stays until closed.
        banner.showBanner()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(View.VISIBLE, banner.binding.rootView.visibility)
    }
}
