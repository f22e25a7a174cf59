/*
 * Loads the event profile in event mode or the user's own profile otherwise. It then removes the
 * stored identifier preference and deletes every settings row, and only after that saves the
 * profile and wraps it in a summary item.
 */
package app.sync

import com.google.android.gms.internal.measurement.U1_2
import app.profile2.ProfileSummaryItem
import sf.ThemeColors

internal class LoadAndSaveProfile(
    private val repository: ProfileRepository,
) {
    suspend operator fun invoke(): ProfileSummaryItem {
        val profile = if (ThemeColors.isEventMode()) {
            repository.profileApi.getProfile(ThemeColors.eventId())
        } else {
            repository.profileApi.getOwnProfile()
        }

        // The stored identifier is no longer needed once a profile is loaded
        U1_2.shouldBackupPreferences.edit().remove("unique_identifier").apply()
        repository.settingsDao.deleteAll()
        repository.saveProfile(profile, true)
        return ProfileSummaryItem(profile)
    }
}
