/*
 * Holds one elevation record, and its property names match the snake_case JSON keys directly.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupabaseElevationDto(
    val id: Int,
    val created_at: String,
    val elevation_data_file_path: String,
)
