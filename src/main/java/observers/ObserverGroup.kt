package observers

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment

/**
 * Observers of the signed-in profile on the edit-profile forms, by [kind]; 23: the name form
 * starts from the profile's name.
 */
class ObserverGroup(val kind: Int, val fragment: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> (fragment as SettingsEditProfileNameFragment).viewModel.setProfile(value as Profile?)
        }
    }
}
