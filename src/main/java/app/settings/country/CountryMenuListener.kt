/*
 * Applies system insets to the country screen's content view, and turns popup menu picks into a
 * country selection on the view model.
 */
package app.settings.country

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

class CountryMenuListener(private val fragment: SettingsEditProfileCountryFragment) : OnApplyWindowInsetsListener, PopupMenu.OnMenuItemClickListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val windowInsets = insets.getInsets(519)
        val content = fragment.binding.content
        val layoutParams = content.layoutParams as ViewGroup.MarginLayoutParams
        // Unlike the notifications screen, the left, right and top values all become margins here.
        // The bottom is left alone.
        layoutParams.leftMargin = windowInsets.left
        layoutParams.rightMargin = windowInsets.right
        layoutParams.topMargin = windowInsets.top
        // Reassigning layoutParams requests a relayout so the new margins take effect, and the
        // insets are returned unconsumed.
        content.layoutParams = layoutParams
        return insets
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // itemId is used directly as an index, which works because CountryClickListener numbers
        // the items by their position in the list. Returning true marks the click as handled.
        fragment.viewModel.selectCountry(fragment.countries[item.itemId])
        return true
    }
}
