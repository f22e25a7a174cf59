/*
 * Handles clicks on the gender edit screen, and menuType picks the action. 0 navigates back
 * through the fragment's NavController, 1 validates and saves the chosen gender, and any other
 * value opens a popup of all genders whose selection goes to GenderFragmentListener.
 */
package genderpicker

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import app.profile3.updateGender
import app.settings.goBack
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment

class GenderClickListener(private val fragment: SettingsEditProfileGenderFragment, private val menuType: Int) : View.OnClickListener {


    override fun onClick(v: View) {
        when(menuType){
            0 ->   (fragment.fragmentLazy.value as androidx.navigation.NavController).goBack()
            1-> with(fragment.viewModel) {
                // Validate
                if (gender.d() == null) {
                    genderError.k(R.string.settings_edit_profile_gender_required)
                } else {
                    // Clear previous error
                    genderError.k(null)
                    viewModelScope.launch { updateGender() }
                }
            }
            else -> PopupMenu(fragment.requireContext(), v).apply {
                // Add one item per gender
                fragment.genders.forEachIndexed { index, gender1 ->
                    menu.add(0,index,index,android.support.v4.media.session.b_2.G(fragment.requireContext(), fragment.getString(gender1.translatedName)))
                }
                // Set listener
                setOnMenuItemClickListener(GenderFragmentListener(fragment))
                // Show
                show()
            }
        }
    }

}
