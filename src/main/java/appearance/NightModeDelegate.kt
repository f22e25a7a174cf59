package appearance

import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies the stored appearance: the setting is an AppCompatDelegate night-mode constant.
 */
object NightModeDelegate {
    @JvmStatic
    fun setNightMode(setting: Int) {
        AppCompatDelegate.setDefaultNightMode(setting)
    }
}
