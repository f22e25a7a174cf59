/*
 * Tests EventAlertDialog through its view binding: which dividers and texts the button setters
 * make visible, and what a positive tap does. A positive tap must report BUTTON_POSITIVE and close
 * the dialog. A second setIcon must replace the first icon in frameLayout. Each test builds a
 * fresh themed activity with activity() and reads the views from alert.binding, cast to
 * EventAlertDialogBinding.
 */
package app.eventalert

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.EventAlertDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import theme.ThemeColors
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's alert dialog: which parts its setters show, and what a tap on a button does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventAlertDialogTest {

    /**
     * ThemeColors.context is set before any dialog is built. The theme is applied to the activity
     * before setup() so that inflation uses AppTheme.
     */
    private fun activity(): AppCompatActivity {
        ThemeColors.context = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun theDividerBetweenTheButtonsShowsOnlyWhenBothAreSet() {
        val alert = EventAlertDialog(activity())
        val binding = alert.binding as EventAlertDialogBinding
        alert.setPositiveButton("OK", null)
        // With only a positive button, the negative text and the divider between the buttons stay
        // hidden.
        assertEquals(View.GONE, binding.negativePositiveDivider.visibility)
        assertEquals(View.GONE, binding.negativeText.visibility)

        alert.setNegativeButton("Cancel", null)
        assertEquals(View.VISIBLE, binding.negativePositiveDivider.visibility)
        assertEquals(View.VISIBLE, binding.negativeDivider.visibility)
    }

    @Test
    fun tappingPositiveCallsItsListenerAndClosesTheDialog() {
        val alert = EventAlertDialog(activity())
        val taps = mutableListOf<Int>()
        alert.setMessage("Remove?")
        alert.setPositiveButton("Yes") { _, which -> taps += which }
        // The negative listener records which * 10, so a call to the wrong listener would show up
        // as a different number.
        alert.setNegativeButton("No") { _, which -> taps += which * 10 }
        val dialog = alert.show()
        // Idling after show() runs the dialog's posted work before the click.
        shadowOf(Looper.getMainLooper()).idle()

        (alert.binding as EventAlertDialogBinding).positiveText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(DialogInterface.BUTTON_POSITIVE), taps)
        // After running its listener, a positive tap also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aNewIconReplacesTheOldOne() {
        val alert = EventAlertDialog(activity())
        alert.setIcon(R.drawable.ic_information, null)
        // The second icon also has a colour; a single child shows the first icon view was removed,
        // not stacked.
        alert.setIcon(R.drawable.ic_add, 0xFFFF0000.toInt())
        assertEquals(1, (alert.binding as EventAlertDialogBinding).frameLayout.childCount)
    }
}
