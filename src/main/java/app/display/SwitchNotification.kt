/*
 * Settings list switch tied to a notification channel id, holding its current on/off value and its
 * action. The icon is a padded bell drawable unless one is passed.
 */
package app.display

import androidx.annotation.DrawableRes
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.SettingsSwitchAction

data class SwitchNotification(
    @DrawableRes val iconResId: Int? = R.drawable.ic_bell_padded,
    val notificationChannelId: String,
    val currentValue: Boolean,
    val action: SettingsSwitchAction,
) : ListItem
