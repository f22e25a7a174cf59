/*
 * Pairs each settings toggle for newsletter, updates and account privacy with its title's string
 * resource.
 */
package nu.veldezo.event_core.data.model

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

enum class SettingsSwitchAction(
    val titleRes: Int,
) {
    NEWSLETTER(R.string.settings_newsletter),
    GENERAL_UPDATES(R.string.settings_general_updates),
    LIVE_TRACKING_UPDATES(R.string.settings_live_tracking_updates),
    PRIVATE_ACCOUNT(R.string.settings_private_account),
}
