package state

import app.profile.startnumber2.StartNumberError
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment

/**
 * Observers of a form's link state by [kind]; 21: the start-number form shakes its input when the
 * number was refused.
 */
class FragmentStateObserver(val kind: Int, val fragment: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            else -> {
                val form = fragment as SettingsEditProfileStartNumberFragment
                if (value is StartNumberError) {
                    form.shakeAnimation?.let { form.binding.input.startAnimation(it) }
                }
            }
        }
    }
}
