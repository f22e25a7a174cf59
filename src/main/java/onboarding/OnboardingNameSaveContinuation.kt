/*
 * Saves the name and first onboarding part to settings; only if data returns does it store the
 * name locally and navigate, then finish runs either way.
 */
package onboarding

import api.dataOrNull
import app.prefs.AppPreferences
import nu.veldezo.event_core.data.model.OnboardingPart

suspend fun OnboardingNameViewModel.save(callback: OnboardingNameNavigation) {
  prepare()
  val result = settingsRepository.saveSettingsMap(
    mapOf(
      "first_name" to name.value,
      "onboarded" to OnboardingPart.First,
    )
  )
  if (result.dataOrNull() != null) {
    AppPreferences.anonymousName = name.value

    callback.invoke()
  }
  finish()
}
