/*
 * Holds the participant a ranking is linked to and that participant's link.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingMeta(
    val linked_participant: Participant?,
    val linked_participant_link: String?,
)
