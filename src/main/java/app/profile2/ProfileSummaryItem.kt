package app.profile2

import nu.veldezo.event_core.data.model.Profile

/**
 * Carries a profile for the summary variant of the profile list.
 */
internal class ProfileSummaryItem(override val profile: Profile) : ProfileSource()
