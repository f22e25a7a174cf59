package app.timeline

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.databinding.FragmentTimelineBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The timeline's layout bound by the first commit's FragmentTimelineBinder: every view it requires
 * is found, the root doubles as the pull-to-refresh field, and a layout missing one of them fails
 * with the view's resource name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentTimelineBinderTest {

    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun bindsTheTimelineLayout() {
        val binding = FragmentTimelineBinding.inflate(inflater)

        assertSame(binding.root, binding.swipeRefresh)
        assertSame(binding.timelineRecycler, binding.recyclerView)
        assertSame(binding.arrow, binding.switchEventArrow)
        assertEquals(View.GONE, binding.scrollToTopButton.visibility)
        assertSame(binding.root, binding.coordinator.parent)
    }

    @Test
    fun missingViewIsNamed() {
        val root: View = inflater.inflate(R.layout.fragment_timeline, null)
        val header = root.findViewById<View>(R.id.headerRecycler)!!
        (header.parent as android.view.ViewGroup).removeView(header)

        val error = runCatching { FragmentTimelineBinder.INSTANCE.invoke(root) }.exceptionOrNull()

        assertTrue(error is NullPointerException)
        assertTrue(error!!.message!!.endsWith("id/headerRecycler"))
    }
}
