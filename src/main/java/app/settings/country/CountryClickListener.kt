/*
 * Handles three click actions on the country settings screen, chosen by the type given at
 * construction. 0 navigates up, 1 checks for a value and then saves, and any other value opens a
 * popup menu listing the countries. Menu picks go to a CountryMenuListener for the same fragment.
 */
package app.settings.country

import android.support.v4.media.session.b_2
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import app.profile3.RemoveFavouriteContinuation
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

class CountryClickListener(private val fragment: SettingsEditProfileCountryFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            0-> fragment.dependencies.value.navigateUp()
            1-> {
                val viewModel = fragment.viewModel
                // heightSource receives a string resource id when birthdayLive.d() returns null.
                // It is cleared with null before the save coroutine is launched.
                val locked = viewModel.heightSource
                if (viewModel.birthdayLive.d() == null) locked.k(R.string.settings_edit_profile_country_required)
                else {
                    locked.k(null)
                    // The save runs only on the non-null branch, and RemoveFavouriteContinuation
                    // is launched as the coroutine body in the view model's scope.
                    viewModel.viewModelScope.launch(block = RemoveFavouriteContinuation(viewModel, null))
                }
            }
            else -> {
                val popup = PopupMenu(fragment.requireContext(), v)
                for ((index, country) in fragment.countries.withIndex()) {
                    // Each item's id and order equal the country's index in fragment.countries.
                    // For example, item id 3 is looked up again as countries[3] when picked.
                    popup.menu.add(0, index, index, b_2.G(fragment.requireContext(), country.countryName))
                }
                popup.show()
                popup.setOnMenuItemClickListener(CountryMenuListener(fragment))
            }
        }
    }
}
