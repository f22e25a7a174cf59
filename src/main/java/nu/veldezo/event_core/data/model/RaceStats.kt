/*
 * Holds participant counts, two record strings and an average age, every field nullable and
 * defaulted: the counts default to 0, the rest to null. Its toString labels fields with snake_case
 * names instead of the property names.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaceStats(
    val totalParticipantsCount: Int? = 0,
    val maleParticipantsCount: Int? = 0,
    val femaleParticipantsCount: Int? = 0,
    val maleRecord: String? = null,
    val femaleRecord: String? = null,
    val averageAge: Int? = null,
) {
    /**
     * Replaces the data class toString; a null field prints as "null", for example
     * "average_age=null".
     */
    override fun toString(): String = buildString {
        append("RaceStats")
        append("(")
        append("total_participants_count")
        append("=")
        append(totalParticipantsCount)
        append(", ")
        append("male_participants_count")
        append("=")
        append(maleParticipantsCount)
        append(", ")
        append("female_participants_count")
        append("=")
        append(femaleParticipantsCount)
        append(", ")
        append("male_record")
        append("=")
        append(maleRecord)
        append(", ")
        append("female_record")
        append("=")
        append(femaleRecord)
        append(", ")
        append("average_age")
        append("=")
        append(averageAge)
        append(")")
    }
}
