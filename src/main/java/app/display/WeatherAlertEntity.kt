/*
 * Holds one weather alert, with a default for every field so partial alert data still builds an
 * object.
 */
package app.display

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import app.prefs.AppPreferences

/**
 * The defaults for lastUpdatedTimestamp and selectedEventId are evaluated at each construction:
 * the current clock time, and the selected event from AppPreferences or 0 when none is set.
 */
data class WeatherAlertEntity(
    val id: Long = 0L,
    val attributionURL: String? = null,
    val certainty: String? = null,
    val countryCode: String? = null,
    val description: String = "",
    val detailsUrl: String = "",
    val eventSource: String? = null,
    val expireTime: ZonedDateTime? = null,
    val importance: String? = null,
    val issuedTime: ZonedDateTime? = null,
    val severity: WeatherAlertSeverity = WeatherAlertSeverity.UNKNOWN,
    val source: String = "",
    val urgency: String? = null,

    val lastUpdatedTimestamp: Long = System.currentTimeMillis(),
    val selectedEventId: Long = AppPreferences.selectedEventId ?: 0L,
) {
    // The name the weather inserter reads
    val attributionUrl: String? get() = attributionURL
}
