package participant.detail

import androidx.lifecycle.MutableLiveData
import app.common.Quadruple
import app.display.ParticipantPosition
import model.MapMarker
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile

/**
 * The map and switch-map steps of [ParticipantDetailViewModel]'s LiveData; [kind] picks one:
 * 0 = the participant's race state, 1 = its label (the full name), 2 = the signed-in profile,
 * 3 = the map's marker of the participant at its latest position (none until both are known),
 * 4 = whether the profile may follow the participant, 5 = the song info of the participant (this
 * version's participant carries none).
 */
class ParticipantDetailTransform<in X, out Y>(
    val viewModel: ParticipantDetailViewModel,
    val kind: Int,
) : (X) -> Y {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: X): Y = when (kind) {
        0 -> MutableLiveData((value as Participant?)?.state?.raceState)
        1 -> MutableLiveData((value as Participant?)?.fullName)
        2 -> viewModel.profile
        3 -> {
            val (_, participant, _, position) = (value as Quadruple<*, *, *, *>)
            if (participant is Participant && position is ParticipantPosition) {
                listOf(
                    MapMarker(
                        participant.id,
                        position.avatarMarker,
                        participant.profile?.imageUrl,
                        participant.fullName,
                        position.rotation,
                        true,
                    ),
                )
            } else {
                emptyList()
            }
        }
        4 -> {
            val (profile, participant) = (value as Pair<*, *>)
            // The profile's own participant can't be followed, nor one the server marks unfollowable.
            !((profile as Profile?)?.participant?.id == viewModel.participantId ||
                (participant as Participant?)?.canBeFollowed == false)
        }
        else -> null
    } as Y
}
