package app.profile3

import android.view.View
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileBinding

/**
 * Binds the edit profile layout to a view that is already inflated.
 */
object EditProfileBinder {
    val bindingFactory: (View) -> FragmentSettingsEditProfileBinding = FragmentSettingsEditProfileBinding::bind
}
