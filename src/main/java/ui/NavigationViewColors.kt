package ui

import android.content.res.ColorStateList
import com.google.android.material.navigation.NavigationBarView

/** Colours of a bottom navigation's items: [checkedColor] for the selected item, [uncheckedColor] for the others. */
object NavigationViewColors {
    @JvmStatic
    fun setItemColors(view: NavigationBarView, checkedColor: Int, uncheckedColor: Int) {
        val colors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(checkedColor, uncheckedColor),
        )
        view.itemIconTintList = colors
        view.itemTextColor = colors
    }
}
