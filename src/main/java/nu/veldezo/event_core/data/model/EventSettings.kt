package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Property names are used as the JSON keys as written, so start_number and similar names must
 * match the payload. gps_enabled and first_name may be absent from the input.
 */
@JsonClass(generateAdapter = true)
data class EventSettings(
    val role: ProfileRole?,
    val start_number: String?,
    val newsletter: Boolean,
    val general_updates: Boolean,
    val live_tracking_updates: Boolean,
    val onboarded: OnboardingPart?,
    val gps_enabled: Boolean = false,
    val first_name: String? = null,
) {
    // The name callers read the start number under.
    val startNumber: String? get() = start_number

    // The names the notification settings read
    val generalUpdates: Boolean get() = general_updates
    val notifyLiveTracking: Boolean get() = live_tracking_updates

    // The profile tab does not ask about the newsletter of an event already subscribed to
    val hideNewsletter: Boolean get() = newsletter

    // The names the shell's analytics user properties read (StartupCallback kind 7)
    val generalUpdate: Boolean get() = general_updates
    val liveTrackingUpdate: Boolean get() = live_tracking_updates
}
