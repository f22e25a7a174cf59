/*
 * Sends profile changes, updating when logged in and creating otherwise, then clears local
 * identifier and settings and saves the returned profile.
 */
package app.sync

import app.config.Config
import app.profile2.ProfileDetailItem
import com.google.android.gms.internal.measurement.U1_2

private suspend fun ProfileRepository.profileUpdateCoroutine(updateMap: LinkedHashMap<String, Any?>): ProfileDetailItem {
    val updatedProfile = if (Config.isLoggedIn()) profileApi.updateProfile(updateMap, Config.eventId()) else profileApi.createProfile(updateMap)
    // These local steps run only after the server call returns; if it throws, none of them run.
    U1_2.shouldBackupPreferences.edit().remove("unique_identifier").apply()
    settingsDao.clearWithTransaction()
    saveProfile(updatedProfile, invalidateSession = true)
    return ProfileDetailItem(updatedProfile)
}
