/*
 * Handles clicks on the appearance settings screen. Action 0 pops the back stack. Any other value
 * opens a popup anchored on the clicked view that lists the fragment's appearances, and
 * AppearanceMenuListener handles the choice.
 */
package app.settings.appearance

import android.support.v4.media.session.b_2
import android.view.View
import androidx.appcompat.widget.PopupMenu
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment

class AppearanceClickListener(
    private val fragment: SettingsAppearanceFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Back button
            0 -> fragment.navController.popBackStack()
            else -> {
                val menu = PopupMenu(fragment.requireContext(), v)
                // Each item's id and order equal its index in appearances, which the menu listener
                // uses to find the appearance again.
                fragment.appearances.forEachIndexed { i, appearance ->
                    menu.menu.add(
                        0,
                        i,
                        i,
                        b_2.G(fragment.requireContext(), fragment.getString(appearance.nameRes))
                    )
                }
                menu.setOnMenuItemClickListener(AppearanceMenuListener(fragment))
                menu.show()
            }
        }
    }
}
