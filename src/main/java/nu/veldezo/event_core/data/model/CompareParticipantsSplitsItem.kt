package nu.veldezo.event_core.data.model

import Ta.Json
import Ta.JsonClass

/**
 * JSON keys "participant" and "splits" map to participantId and splits.
 */
@JsonClass(generateAdapter = true)
data class CompareParticipantsSplitsItem(
    @Json(name = "participant")
    val participantId: Long,
    @Json(name = "splits")
    val splits: List<SplitX>,
)
