package app.profile2

import nu.veldezo.event_core.data.model.Profile

/**
 * The profile the sign-up call hands back, by how far its registration got: a profile that carries
 * an e-mail address is registered and confirmed, one without is registered only.
 */
sealed class ProfileResult(val profile: Profile) {
    class Registered(profile: Profile) : ProfileResult(profile)

    class RegisteredAndConfirmed(profile: Profile) : ProfileResult(profile)

    companion object {
        fun of(profile: Profile): ProfileResult =
            if (profile.email != null) RegisteredAndConfirmed(profile) else Registered(profile)
    }
}
