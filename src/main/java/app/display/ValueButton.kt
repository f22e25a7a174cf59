package app.display

import nu.veldezo.event_core.data.model.SettingsButtonAction

/**
 * Reusable UI model for Settings-related items.
 */
data class ValueButton(
    val value: String,
    val action: SettingsButtonAction,
) : ListItem
