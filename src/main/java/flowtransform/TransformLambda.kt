package flowtransform

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import participant.detail.ParticipantDetailViewModel

/**
 * The combine step of the participant detail's flows ([kind] picks it; the second argument is the
 * unused continuation slot):
 * 12 = the follow button's state from the profile and the participant: null while either is
 * missing, else whether the profile may follow the participant (see [ParticipantDetailViewModel.followState]).
 */
class TransformLambda(
    val viewModel: ParticipantDetailViewModel,
    completion: Any?,
    val kind: Int,
) : suspend (Any?, Participant?) -> Boolean? {
    override suspend fun invoke(profileValue: Any?, participant: Participant?): Boolean? {
        val profile = profileValue as? Profile ?: return null
        participant ?: return null
        // The profile's own participant can't be followed, nor one the server marks unfollowable.
        return !(profile.participant?.id == participant.id || participant.canBeFollowed == false)
    }
}
