/*
 * Inflates a SportChip for the first Sport and compares its name text, text colour and background
 * tint with that sport's colour, then collapses it and checks the hidden views.
 */
package nu.veldezo.event_core.components

import android.app.Application
import android.graphics.Color
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.Sport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A sport chip: tinted in its sport's colour (background at 12% alpha), collapsing to its icon. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportChipTest {

    @Test
    fun theChipTakesItsSportsColourAndCollapsesToTheIcon() {
        // The theme is set before the chip inflates its layout.
        val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
        val chip = SportChip(context)
        // The colours are all derived from this sport, so any sport would do.
        val sport = Sport.values().first()
        chip.setSport(sport)

        val color = sport.getColor(context)
        val name = chip.findViewById<TextView>(R.id.sportChipName)!!
        assertEquals(context.getString(sport.nameRes), name.text.toString())
        assertEquals(color, name.currentTextColor)
        val background = chip.backgroundTintList!!.defaultColor
        // 30 of 255 is about 12%, the alpha the chip's background uses.
        assertEquals(30, Color.alpha(background))
        // Masking with 0xFFFFFF drops the alpha byte, so only the RGB parts of the two colours are
        // compared.
        assertEquals(color and 0xFFFFFF, background and 0xFFFFFF)

        chip.setCollapsed(true)
        assertEquals(View.GONE, name.visibility)
        // Collapsing hides both the name and the spacer before the icon, leaving just the icon.
        assertEquals(View.GONE, chip.findViewById<View>(R.id.sportChipSpaceIconStart)!!.visibility)
    }
}
