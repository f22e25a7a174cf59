package bottomnav

import android.content.res.ColorStateList
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Colours of the main bottom bar. */
object BottomNavUtils {
    /**
     * The selected item's icon and label take [selectedColor]; the others take [color].
     */
    @JvmStatic
    fun apply(nav: BottomNavigationView, selectedColor: Int, color: Int) {
        val states = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(selectedColor, color)
        )
        nav.itemIconTintList = states
        nav.itemTextColor = states
    }
}
