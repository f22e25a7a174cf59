/*
 * Serves the appearance screen in two roles. As an insets listener, it sets the content's left,
 * right and top margins from getInsets(519) and leaves the bottom margin untouched. As the popup's
 * item listener, it stores and applies the chosen appearance.
 */
package app.settings.appearance

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.edit
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.prefs.AppPreferences
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment

class AppearanceMenuListener(private val fragment: SettingsAppearanceFragment) :
    OnApplyWindowInsetsListener,
    PopupMenu.OnMenuItemClickListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val barInset = insets.getInsets(519)
        with(fragment.binding) {
            content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = barInset.left
                rightMargin = barInset.right
                topMargin = barInset.top
            }
        }
        return insets
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val viewModel = fragment.viewModel
        // The item id is the appearance's index as added by AppearanceClickListener; an id outside
        // the list would throw.
        val appearance = fragment.appearances[item.itemId]
        // The setting is saved under "dark_mode_setting" before setDefaultNightMode applies it,
        // and the live data is then updated so observers see the new appearance.
        AppPreferences.defaultPreferences.edit {
            putInt("dark_mode_setting", appearance.setting)
        }
        AppCompatDelegate.setDefaultNightMode(appearance.setting)
        viewModel.mutableAppearance.value = appearance
        // Returning true marks the menu click as handled.
        return true
    }
}
