/*
 * Shows a minimal subclass of EventBaseBottomSheetFragment from a bare FragmentActivity under
 * Robolectric. It then checks what the base class supplies: the sheet's theme, a root view that
 * clips to its outline, and a "sheet_closed" result posted to the activity's fragment manager on
 * dismiss.
 */
package nu.veldezo.event_core.feature.base

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's base bottom sheet: its theme, its inflated layout and the result it posts on dismiss. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventBaseBottomSheetFragmentTest {

    /**
     * The subclass passes only a platform list-item layout, so the theme, clipping and result all
     * come from the base class.
     */
    class Sheet : EventBaseBottomSheetFragment(android.R.layout.simple_list_item_1)

    @Test
    fun dismissingTheSheetTellsTheParentFragmentManager() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        /**
         * The theme is set on the built activity before setup() creates it, so it is in place when
         * views inflate.
         */
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val results = mutableListOf<String>()
        /**
         * The listener is registered before the sheet shows, with the activity as lifecycle owner,
         * and it records only the result's key.
         */
        activity.supportFragmentManager.setFragmentResultListener("sheet_closed", activity) { key, _ -> results += key }

        val sheet = Sheet()
        sheet.show(activity.supportFragmentManager, "sheet")
        /**
         * show() commits its transaction asynchronously; idling the main looper runs it so that
         * theme and view exist.
         */
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.style.Theme_Tracx_BottomSheetDialog, sheet.theme)
        assertTrue(sheet.requireView().clipToOutline)

        sheet.dismiss()
        /**
         * Idling again lets the dismissal and its fragment result arrive before the list is
         * compared.
         */
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("sheet_closed"), results)
    }
}
