/*
 * Holds one participant statistic: an id, a value and a description.
 */
package app.display

data class ParticipantStatsItem(
    val id: Int,
    val value: String,
    val description: String,
)
