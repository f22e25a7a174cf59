/*
 * Feeds every EventsOverviewHeaderType into EventsOverviewHeaderAdapter inside a RecyclerView,
 * lays it out in a fixed 1000 by 2000 host, then reads each row's title and clicks every row. The
 * adapter's callback collects the types clicked, showing that every section except SPORTS reports
 * a click.
 */
package eventsoverview

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** Events overview (job 12): the section headers; only sections with an arrow open their events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventsOverviewHeaderAdapterTest {

    @Test
    fun showsTheSectionTitlesAndOnlyArrowSectionsAreClickable() {
        val context = RuntimeEnvironment.getApplication()
        // A MaterialComponents theme is set on the context before any row is inflated.
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val clicked = mutableListOf<EventsOverviewHeaderType>()
        // The callback appends each clicked header type in order.
        val adapter = EventsOverviewHeaderAdapter { clicked += it }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // A RecyclerView only creates its rows during layout, so it sits in a host that is
        // measured and laid out by hand below; 2000 px tall leaves room for all four rows.
        val host = FrameLayout(context).apply { addView(list, 1000, 2000) }
        // Idling the main looper lets the submitted list reach the adapter before layout.
        adapter.submitList(EventsOverviewHeaderType.entries.toList())
        shadowOf(Looper.getMainLooper()).idle()
        host.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        host.layout(0, 0, 1000, 2000)

        // The linear layout manager adds rows top to bottom, so child order matches the submitted
        // order.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Sports", "Today", "Upcoming", "Finished"), rows.map {
            (it.findViewById<View>(com.davemorrissey.labs.subscaleview.R.id.text) as TextView).text.toString()
        })
        // All four rows are clicked, but only three types reach the callback: SPORTS gives none.
        rows.forEach { it.performClick() }
        assertEquals(listOf(EventsOverviewHeaderType.TODAY, EventsOverviewHeaderType.UPCOMING, EventsOverviewHeaderType.FINISHED), clicked)
        assertFalse(rows[0].isClickable)
    }
}
