package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * linked_participant and participants both have defaults, so either may be omitted.
 */
@JsonClass(generateAdapter = true)
data class FollowingResponse(
	val linked_participant: Participant? = null,
	val participants: List<Participant> = emptyList(),
)
