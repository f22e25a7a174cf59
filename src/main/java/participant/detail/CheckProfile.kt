/*
 * Loads the profile and signals profileMissing or profileFound depending on null.
 */
package participant.detail

suspend fun ParticipantDetailViewModel.checkProfile() {
    val profile = profileRepository.getProfile()

    if (profile == null) {
        profileMissing.k(true)
    } else {
        profileFound.k(true)
    }
}
