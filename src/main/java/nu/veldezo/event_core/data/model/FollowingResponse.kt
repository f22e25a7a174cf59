package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * linked_participant and participants both have defaults, so either may be omitted.
 */
@JsonClass(generateAdapter = true)
data class FollowingResponse(
	val linked_participant: Participant? = null,
	val participants: List<Participant> = emptyList(),
) {
    // The two rows of the event detail sheet's following list
    val participant1: Participant? get() = linked_participant
    val participant2: List<Participant> get() = participants
}
