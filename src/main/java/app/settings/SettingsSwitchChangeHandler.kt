/*
 * Passes each switch change on to adapter.onSwitchChange, reading it at call time so a later
 * assignment is seen. Both kind values make the same call, and nothing happens while
 * onSwitchChange is null.
 */
package app.settings

import nu.veldezo.event_core.data.model.SettingsSwitchAction

// kind: 0 notification switch, otherwise remote switch
internal class SettingsSwitchChangeHandler(
    private val adapter: SettingsAdapter,
    private val kind: Int,
) : Function2<SettingsSwitchAction, Boolean, Unit> {
    override fun invoke(action: SettingsSwitchAction, value: Boolean) {
        when (kind) {
            0 -> adapter.onSwitchChange?.invoke(action, value)
            else -> adapter.onSwitchChange?.invoke(action, value)
        }
    }
}
