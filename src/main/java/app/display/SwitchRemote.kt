package app.display

import nu.veldezo.event_core.data.model.SettingsSwitchAction

/**
 * Reusable UI model for Settings-related items.
 */
data class SwitchRemote(
    val iconResId: Int?,
    val currentValue: Boolean,
    val action: SettingsSwitchAction
) : ListItem
