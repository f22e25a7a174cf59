/*
 * Groups sponsors under a category; id and items have defaults when absent.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SponsorCategory(
    val id: Long = 0,
    val title: String?,
    val items: List<Sponsor> = emptyList(),
    val description: String?,
)
