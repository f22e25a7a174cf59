package nu.veldezo.event_core.data.model

import moshi.JsonClass
import dateutil.format
import com.google.android.gms.maps.model.LatLng
import country.Country
import features.FeatureFlags
import java.time.ZonedDateTime
import java.time.format.FormatStyle

/**
 * Moshi model for one event. Properties without a default must be present in the JSON, and fields
 * with defaults (all_sports, is_favorite, features and others) fall back when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class Event(
    val id: Long,
    val name: String,
    val image_url: String?,
    val logo_url: String?,
    val timeline_welcome_image_url: String?,
    val timeline_welcome_title: String?,
    val timeline_welcome_text: String?,
    val tracking_image_url: String?,
    val live_tracking_title: String?,
    val live_tracking_text: String?,
    val date_from: ZonedDateTime?,
    val date_to: ZonedDateTime?,
    val color_primary: String?,
    val color_secondary: String?,
    val color_primary_dark: String?,
    val color_secondary_dark: String?,
    val city: String?,
    val country: Country?,
    val latitude: Double?,
    val longitude: Double?,
    val description: String?,
    val all_sports: List<Sport> = listOf(),
    val state: RaceState,
    val register_url: String?,
    val website: String?,
    val active_runner_count: Int?,
    val application: Application?,
    val is_favorite: Boolean = false,
    val privacy_policy_url: String?,
    val terms_conditions_url: String?,
    val selfie_overlay_type: DynamicOverlayType?,
    val results_url: String?,
    val features: List<String> = FeatureFlags.defaultFeatures,
    val access_denied: Boolean = false,
    val hide_country_option: Boolean = false,
    val external_link: String? = "",
    val close_code: String? = ""
) {

    /**
     * Returns an empty string rather than null when date_from is missing, so callers can bind it
     * directly to text.
     */
    fun getFormattedDateFrom(): String {
        return date_from?.format(style = FormatStyle.MEDIUM) ?: ""
    }

    /**
     * A map position exists only when both coordinates are present. A single missing coordinate
     * gives null, not a partial point.
     */
    val latLng: LatLng?
        get() = if (latitude != null && longitude != null) {
            LatLng(latitude, longitude)
        } else {
            null
        }
}
