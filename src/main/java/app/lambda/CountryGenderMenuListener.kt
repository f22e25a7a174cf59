/*
 * Handles a choice from a popup menu on the register fragment. Action 0 uses the item id as an
 * index into the view model's countries and stores that country's alpha2 under "country" in saved
 * state. Any other action indexes genders and stores the gender's name under "gender".
 */
package app.lambda

import android.view.MenuItem
import android.widget.PopupMenu
import country.Country
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.register.MaterialRegisterFragment

class CountryGenderMenuListener(
    private val fragment: MaterialRegisterFragment,
    private val action: Int,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (action) {
            0 -> {
                val registerViewModel = fragment.viewModel
                val alpha2 = fragment.viewModel.countries.get(menuItem.itemId).alpha2
                registerViewModel.savedStateHandle.set("country", alpha2)
                // Returning true tells PopupMenu the click was consumed.
                return true
            }

            else -> {
                val registerViewModel2 = fragment.viewModel
                val gender = fragment.viewModel.genders.get(menuItem.itemId)
                registerViewModel2.savedStateHandle.set("gender", gender.name)
                return true
            }
        }
    }
}
