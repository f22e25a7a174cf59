/*
 * Wraps the generated bind function as one stateless function object that turns the edit-profile
 * screen's root view into its view binding.
 */
package app.profile3

import android.view.View
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileBinding

object EditProfileBinder : (View) -> FragmentSettingsEditProfileBinding {
    val bindingFactory: (View) -> FragmentSettingsEditProfileBinding = FragmentSettingsEditProfileBinding::bind
    // Passed itself as the binding factory (b_2.i0)
    override fun invoke(view: View): FragmentSettingsEditProfileBinding = bindingFactory(view)
}
