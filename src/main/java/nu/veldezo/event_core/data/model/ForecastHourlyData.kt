/*
 * Named forecast holding a list of HourlyData entries; both keys are required and non-null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForecastHourlyData(
	@Json(name = "hours") val hours: List<HourlyData>,
	@Json(name = "name") val name: String,
)
