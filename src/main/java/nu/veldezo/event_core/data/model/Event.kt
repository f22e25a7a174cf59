/*
 * Holds one event as decoded from the API by a Moshi-generated adapter, with snake_case JSON keys
 * mapped through @Json and constructor defaults filling absent keys such as sports, favourite,
 * features and access flags. The body adds read-only computed properties that rename or combine
 * the stored fields, so other screens read the same data under their own names without any extra
 * state.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dateutil.format
import com.google.android.gms.maps.model.LatLng
import country.Country
import features.FeatureFlags
import nu.veldezo.event_core.global.Feature
import java.time.ZonedDateTime
import java.time.format.FormatStyle

@JsonClass(generateAdapter = true)
data class Event(
    val id: Long,
    val name: String,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "logo_url") val logoUrl: String?,
    @Json(name = "timeline_welcome_image_url") val timelineWelcomeImageUrl: String?,
    @Json(name = "timeline_welcome_title") val timelineWelcomeTitle: String?,
    @Json(name = "timeline_welcome_text") val timelineWelcomeText: String?,
    @Json(name = "tracking_image_url") val trackingImageUrl: String?,
    @Json(name = "live_tracking_title") val liveTrackingTitle: String?,
    @Json(name = "live_tracking_text") val liveTrackingText: String?,
    @Json(name = "date_from") val dateFrom: ZonedDateTime?,
    @Json(name = "date_to") val dateTo: ZonedDateTime?,
    @Json(name = "color_primary") val colorPrimary: String?,
    @Json(name = "color_secondary") val colorSecondary: String?,
    @Json(name = "color_primary_dark") val colorPrimaryDark: String?,
    @Json(name = "color_secondary_dark") val colorSecondaryDark: String?,
    val city: String?,
    val country: Country?,
    val latitude: Double?,
    val longitude: Double?,
    val description: String?,
    @Json(name = "all_sports") val allSports: List<Sport> = listOf(),
    val state: RaceState,
    @Json(name = "register_url") val registerUrl: String?,
    val website: String?,
    @Json(name = "active_runner_count") val activeRunnerCount: Int?,
    val application: Application?,
    @Json(name = "is_favorite") val isFavorite: Boolean = false,
    @Json(name = "privacy_policy_url") val privacyPolicyUrl: String?,
    @Json(name = "terms_conditions_url") val termsConditionsUrl: String?,
    @Json(name = "selfie_overlay_type") val overlayType: DynamicOverlayType?,
    @Json(name = "results_url") val resultsUrl: String?,
    val features: List<Feature> = FeatureFlags.defaultFeatures,
    @Json(name = "access_denied") val accessDenied: Boolean = false,
    @Json(name = "hide_country_option") val hideCountryOption: Boolean = false,
    @Json(name = "external_link") val externalLink: String? = "",
    @Json(name = "close_code") val closeCode: String? = ""
) {

    // Returns the start date in the medium format style through the dateutil format extension, or
    // an empty string when dateFrom is null, so callers can bind it without a null check.
    fun getFormattedDateFrom(): String {
        return dateFrom?.format(style = FormatStyle.MEDIUM) ?: ""
    }

    // Computed on each read; gives a map coordinate only when both latitude and longitude are
    // present, so an event with just one of them has no position.
    val latLng: LatLng?
        get() = if (latitude != null && longitude != null) {
            LatLng(latitude, longitude)
        } else {
            null
        }


    // The names the filter, selfie and timeline code read
    val sports: List<Sport> get() = allSports
    val selfieOverlayType: DynamicOverlayType? get() = overlayType
    /** The event's (start) date; an event without one counts as today. */
    val date: ZonedDateTime get() = dateFrom ?: ZonedDateTime.now()

    // The runner count the event detail call includes (active_runner_count), shown on the detail sheet
    val finishers: Int get() = activeRunnerCount ?: 0

    // The names other screens read these fields under
    val websiteUrl: String? get() = website
    // Stays nullable, unlike date, which substitutes the current time when dateFrom is missing.
    val startDate: java.time.ZonedDateTime? get() = dateFrom
    val isFavourite: Boolean get() = isFavorite
    val hideNationality: Boolean get() = hideCountryOption
    // The JVM getter is renamed because getFormattedDateFrom() already exists as a method, and
    // without @get:JvmName both would compile to the same JVM signature and clash.
    @get:JvmName("formattedDateFromText") val formattedDateFrom: String get() = getFormattedDateFrom()
    val headerImageUrl: String? get() = imageUrl
    val location: String? get() = city
    // Takes only the first entry of allSports, and is null when that list is empty.
    val sport: Sport? get() = allSports.firstOrNull()
    // Unlike finishers, this keeps null when the count is absent instead of turning it into 0.
    val participantCount: Int? get() = activeRunnerCount
    val results: String? get() = resultsUrl

    /** The link of the detail sheet's live tracking button, which opens the event's registration page. */
    val liveTrackingUrl: String? get() = registerUrl
    /** This version's API sends no flag to hide the detail sheet's footer button, so it always shows. */
    val hideFooterButton: Boolean get() = false
}
