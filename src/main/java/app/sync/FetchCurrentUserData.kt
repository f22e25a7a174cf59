/*
 * Fetches profile activity for the event id that ThemeColors currently reports.
 */
package app.sync

import theme.ThemeColors

class FetchCurrentUserData(
    private val repository: ProfileRepository,
) {
    suspend operator fun invoke() = repository.profileApi.getProfileActivity(ThemeColors.eventId())
}
