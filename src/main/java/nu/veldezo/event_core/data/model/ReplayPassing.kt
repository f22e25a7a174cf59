/*
 * Holds one participant's passing of a timing line during a race replay, with camelCase getters
 * that mirror the snake_case fields.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.Duration

@JsonClass(generateAdapter = true)
data class ReplayPassing(
    val participant_id: Long,
    val participant_name: String,
    val participant_avatar_url: String?,
    val time_since_start: Duration,
    val timeline_id: Long,
    val timeline_path_index: Int,
    val timeline_type: TimingLoopType,
    val speed: Double,
) {

    /**
     * Trims the name, splits it on single spaces, and joins the first letter of the first and last
     * parts, in upper case. For example, "ana de vries" gives "AV", and a single word "ana" gives
     * "AA". An empty name gives "" because its only part has no first character.
     */
    fun initials() = buildString {
        val parts = participant_name.trim().split(" ")
        append(parts.firstOrNull()?.firstOrNull() ?: "")
        append(parts.lastOrNull()?.firstOrNull() ?: "")
    }.uppercase()

    // The names the race replay reads these fields under
    val participantId: Long get() = participant_id
    val timeSinceStart: Duration get() = time_since_start
    val timelineId: Long get() = timeline_id
    /**
     * type and timelineType both return timeline_type, so either name reads the same value.
     */
    val type: TimingLoopType get() = timeline_type
    val timelinePathIndex: Int get() = timeline_path_index
    val timelineType: TimingLoopType get() = timeline_type
    val participantName: String get() = participant_name
    val participantAvatarUrl: String? get() = participant_avatar_url
}
