/*
 * Drives RaceListAdapter by hand. The test submits one date header and two races and idles the
 * main looper so the list is delivered. It then creates and binds holders for view type 0, the
 * date, and view type 1, a race, inside a themed FrameLayout. The assertions cover the header
 * arrow's rotation, the race rows' text and check icon, and that onClick on a holder hands the
 * bound date or race to the matching lambda given to the constructor.
 */
package app.racelist

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import theme.ThemeColors

/**
 * The race picker's list (job 36) for races on several days (the job test's races share a day):
 * date headers and race rows, the current race marked, taps on dates and races handed on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RaceListAdapterTest {

    /**
     * Every race shares distance, state, sport and start type, so the rows differ only by id, name
     * and start time.
     */
    private fun race(id: Long, name: String, start: ZonedDateTime) =
        Race(id, name, start, 10_000.0, RaceState.BEFORE, Sport.RUNNING, RaceStartType.GUNTIME, route = null)

    @Test
    fun datesAndRacesGetTheirRowsAndTapsReachTheCallbacks() {
        val app = RuntimeEnvironment.getApplication()
        // ThemeColors.context is global state and is assigned before any row is created or bound.
        ThemeColors.context = app
        // Wrapped in AppTheme so that inflated rows can resolve theme attributes that the bare
        // Application context does not carry.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val parent = FrameLayout(context)
        val dates = mutableListOf<LocalDate>()
        val races = mutableListOf<Race>()
        // The first lambda collects tapped dates and the second collects tapped races, each in the
        // order of the taps.
        val adapter = RaceListAdapter({ dates += it }, { races += it })

        val day = LocalDate.of(2026, 6, 7)
        // Both races start on the same day, at 09:00 and 11:00 local time, and so sit under the
        // single date header.
        val tenK = race(1, "10K", day.atTime(9, 0).atZone(ZoneId.systemDefault()))
        val fiveK = race(2, "5K", day.atTime(11, 0).atZone(ZoneId.systemDefault()))
        // The flags mark the date as expanded, the 10K as the current race and the 5K as not
        // current.
        adapter.submitList(listOf(SelectableItem(day, true), SelectableItem(tenK, true), SelectableItem(fiveK, false)))
        // The submitted list is delivered through the main looper, so it must be idled before
        // itemCount reports 3.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(3, adapter.itemCount)
        // Position 0 is the date and gets type 0. The races get type 1, which is the type later
        // passed to onCreateViewHolder for both race rows.
        assertEquals(0, adapter.getItemViewType(0))
        assertEquals(1, adapter.getItemViewType(1))

        val header = adapter.onCreateViewHolder(parent, 0) as DateViewHolder
        adapter.onBindViewHolder(header, 0)
        // An expanded date turns its arrow half a circle.
        assertEquals(180f, header.binding.image.rotation)

        val current = adapter.onCreateViewHolder(parent, 1) as RaceViewHolder
        adapter.onBindViewHolder(current, 1)
        val other = adapter.onCreateViewHolder(parent, 1) as RaceViewHolder
        adapter.onBindViewHolder(other, 2)
        // Under a date header the row shows the time only; the current race gets the check mark.
        assertTrue((current.binding.tertiaryView as TextView).text.startsWith("10K"))
        assertFalse((current.binding.secondaryView as TextView).text.contains("2026"))
        assertEquals(View.VISIBLE, current.binding.iconImage.visibility)
        assertEquals(View.INVISIBLE, other.binding.iconImage.visibility)

        // The holders are attached to the parent, and the header is bound again, before the taps.
        parent.addView(header.itemView)
        parent.addView(other.itemView)
        adapter.onBindViewHolder(header, 0)
        // Each holder is tapped with an explicit position.
        header.onClick(0)
        other.onClick(2)
        // Exactly one callback per tap: the header gives the date, and position 2 gives the 5K,
        // not the current 10K.
        assertEquals(listOf(day), dates)
        assertEquals(listOf(fiveK), races)
    }
}
