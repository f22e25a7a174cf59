/*
 * Works out the event settings to keep and saves them. It starts from the profile's settings or
 * else the stored settings, and clears either update flag when d_2.r returns false for its key.
 * When no settings exist, it builds defaults from those same checks. Changed settings are then
 * saved or pushed to the profile, and unchanged ones are written back whole.
 */
package app.event.tasks

import androidx.core.app.NotificationManagerCompat
import app.display.EventSettingsData
import app.theme.ThemeColors
import com.bumptech.glide.d_2
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.OnboardingPart

class SaveProfileSettingsTask(
    private val viewModel: StartupViewModel,
    private val preferences: NotificationManagerCompat
) {

    suspend operator fun invoke() {
        with(viewModel) {
            val profile = profileRepository.getProfile()
            var existingSettings = profile?.eventSettings

            // The settings repository is read both when there is no profile and when a profile has
            // no settings.
            if (profile == null || existingSettings == null) {
                existingSettings = settingsRepository.getSettings()?.settings
            }

            // With no settings anywhere, both update flags come from the d_2.r checks, onboarding
            // starts at None, and role and start number stay null.
            val requiredSettings = if (existingSettings == null) {
                EventSettings(
                    onboarded = OnboardingPart.None,
                    newsletter = false,
                    general_updates = d_2.r(preferences, "general"),
                    live_tracking_updates = d_2.r(preferences, "live_tracking"),
                    role = null,
                    start_number = null
                )
            } else {
                var generalUpdates = existingSettings.general_updates
                var liveTrackingUpdates = existingSettings.live_tracking_updates

                // A flag can only be turned off here: a stored true becomes false when d_2.r
                // returns false, and a stored false stays false.
                if (!d_2.r(preferences, "general") && generalUpdates) {
                    generalUpdates = false
                }

                if (!d_2.r(preferences, "live_tracking") && liveTrackingUpdates) {
                    liveTrackingUpdates = false
                }

                EventSettings(
                    role = existingSettings.role,
                    start_number = existingSettings.start_number,
                    newsletter = existingSettings.newsletter,
                    general_updates = generalUpdates,
                    live_tracking_updates = liveTrackingUpdates,
                    onboarded = existingSettings.onboarded,
                    gps_enabled = existingSettings.gps_enabled,
                    first_name = existingSettings.first_name
                )
            }

            // requiredSettings is never null, so reaching the else branch means existingSettings
            // was found and compares equal to it.
            if (existingSettings != requiredSettings) {
                if (profile == null) {
                    settingsRepository.saveSettings(requiredSettings)
                } else {
                    // Only the two update flags reach the profile, so the other fields of
                    // requiredSettings are not sent here.
                    profileRepository.updateEventSettings(
                        requiredSettings.general_updates,
                        requiredSettings.live_tracking_updates
                    )
                }
            } else {
                // When nothing changed, the stored settings are written back as-is; anonymous
                // users' under the current event.
                if (profile == null) {
                    settingsRepository.anonymousSettingsDao.insert(
                        EventSettingsData(
                            eventId = ThemeColors.eventId,
                            settings = existingSettings
                        )
                    )
                } else {
                    // The copy sets participant to null before saving, with false as saveProfile's
                    // second argument.
                    profile.copy(eventSettings = existingSettings, participant = null).let {
                        profileRepository.saveProfile(it, false)
                    }
                }
            }
        }
    }
}
