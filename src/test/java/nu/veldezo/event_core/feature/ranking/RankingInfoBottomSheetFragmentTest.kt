/*
 * Shows RankingInfoBottomSheetFragment over a bare FragmentActivity and checks three things: its
 * dialog opens expanded, its icons take the tints ThemeColors gives, and its close button removes
 * it and posts one "sheet_closed" result to the activity's fragment manager.
 */
package nu.veldezo.event_core.feature.ranking

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.databinding.FragmentRankingInfoBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.ThemeColors

/** The ranking info sheet (job 35): opens expanded, shows the event's colours, closes on its button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankingInfoBottomSheetFragmentTest {

    @Test
    fun sheetOpensExpandedInTheEventColoursAndItsButtonClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        // ThemeColors reads through this context, so it is set before the sheet asks it for
        // colours.
        ThemeColors.context = app
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup() runs onCreate, because the sheet's Material views are
        // inflated under the activity theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val results = mutableListOf<String>()
        activity.supportFragmentManager.setFragmentResultListener("sheet_closed", activity) { key, _ -> results += key }

        val sheet = RankingInfoBottomSheetFragment()
        sheet.show(activity.supportFragmentManager, "ranking_info")
        // Runs the show transaction and the dialog's creation, both of which happen on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = sheet.requireDialog() as BottomSheetDialog
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, dialog.behavior.state)
        val binding = FragmentRankingInfoBottomSheetBinding.bind(sheet.requireView())
        // The current event's primary colour (the app's own while no event is loaded).
        assertEquals(ThemeColors.primaryColor(), binding.imageViewTimes.imageTintList!!.defaultColor)
        assertEquals(ThemeColors.secondaryColor, binding.layoutGroupRanking.imageViewGroup.imageTintList!!.defaultColor)

        binding.buttonClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
        // Exactly one result, keyed sheet_closed, so the sheet posts it only once when it closes.
        assertEquals(listOf("sheet_closed"), results)
    }
}
