package app.sync

import nu.veldezo.event_core.data.model.Profile
import theme.ThemeColors

/** Unlinks the profile from the current event and stores the profile the server answers. */
class RefreshProfile(
    private val repository: ProfileRepository,
) {
    suspend operator fun invoke() : Profile {
        // The returned profile is saved as updated, then passed back.
        val profile = repository.profileApi.unlinkProfile(ThemeColors.eventId())
        repository.saveProfile(profile, true)
        return profile
    }
}
