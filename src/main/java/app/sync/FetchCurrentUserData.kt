package app.sync

import sf.ThemeColors

class FetchCurrentUserData(
    private val repository: ProfileRepository,
) {
    /**
     * Activity is always read for the current event id.
     */
    suspend operator fun invoke() = repository.profileApi.getProfileActivity(ThemeColors.eventId())
}
