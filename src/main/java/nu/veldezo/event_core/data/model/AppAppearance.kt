/*
 * Lists the three appearance choices, each pairing a string resource for its label with the
 * AppCompatDelegate night-mode constant it stands for.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

enum class AppAppearance(@StringRes val nameRes: Int,
                         val setting: Int) {
    SYSTEM(R.string.settings_appearance_system, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    DARK(R.string.settings_appearance_dark, AppCompatDelegate.MODE_NIGHT_YES),
    LIGHT(R.string.settings_appearance_light, AppCompatDelegate.MODE_NIGHT_NO)
}
