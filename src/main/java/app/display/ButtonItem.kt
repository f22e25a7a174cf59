/*
 * Holds an optional drawable icon and a settings button action as one list item.
 */
package app.display

import androidx.annotation.DrawableRes
import nu.veldezo.event_core.data.model.SettingsButtonAction

data class ButtonItem(@DrawableRes val iconResId: Int?, val action: SettingsButtonAction) : ListItem {
    override fun toString() = "Button(iconResId=$iconResId, action=$action)"
}
