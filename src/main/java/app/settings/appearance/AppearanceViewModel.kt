/*
 * Holds the chosen appearance as live data seeded from AppPreferences.appAppearance; appearance
 * refers to that same mutable object.
 */
package app.settings.appearance

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.prefs.AppPreferences

class AppearanceViewModel : BaseViewModel() {

    val mutableAppearance = MutableLiveData(AppPreferences.appAppearance)
    val appearance = mutableAppearance
}
