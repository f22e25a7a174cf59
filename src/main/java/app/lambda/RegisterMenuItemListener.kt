/*
 * Handles picks from the nationality and gender popup menus. Each item's id is read as a position
 * in the view model's countries or genders list, and the chosen entry's code is written to the
 * saved state handle.
 */
package app.lambda

import android.view.MenuItem
import android.widget.PopupMenu
import nu.veldezo.sportid.register.VeldezoRegisterFragment

class RegisterMenuItemListener(val fragment: VeldezoRegisterFragment, val kind: Int) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (this.kind) {
            0 -> {
                // Menu items must be created with ids equal to their list positions. An id past
                // the end makes the list lookup fail. The country is stored under "country" by its
                // alpha2 code.
                this.fragment.viewModel.savedStateHandle.set(this.fragment.viewModel.countries.get(menuItem.getItemId()).alpha2, "country")
                return true
            }
            else -> {
                // Any kind other than 0 is treated as the gender menu, storing the enum name under
                // "gender". Returning true marks the click as consumed.
                this.fragment.viewModel.savedStateHandle.set(this.fragment.viewModel.genders.get(menuItem.getItemId()).name, "gender")
                return true
            }
        }
    }
}
