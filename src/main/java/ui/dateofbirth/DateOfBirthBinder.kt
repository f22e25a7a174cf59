/*
 * Exposes the generated binding's bind call as a function of a View. A single shared BINDER
 * instance serves every caller.
 */
package ui.dateofbirth

import android.view.View

import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileDateOfBirthBinding

class DateOfBirthBinder : Function1<View, FragmentSettingsEditProfileDateOfBirthBinding> {
    override fun invoke(v: View) = FragmentSettingsEditProfileDateOfBirthBinding.bind(v)

    companion object {
        val BINDER = DateOfBirthBinder()
    }
}
