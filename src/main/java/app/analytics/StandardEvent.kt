/*
 * Builds the string parameter maps passed to the AnalyticsEvent base, with one constructor per
 * kind of tracked action, chosen by argument types or a type code. Nearly every constructor adds
 * event_id and event_name, read from ThemeColors when the object is built. Numbers and flags are
 * stored as their toString text, and null values stay in the map as keys without a value.
 */
package app.analytics

import theme.ThemeColors
import tracking.AnalyticsEvent

// An event id of -1 and an empty event name are sent as missing values.
class StandardEvent : AnalyticsEvent {

    /**
     * Defaults are evaluated on each call, so StandardEvent() reads ThemeColors every time; an id
     * of 42 becomes "42", while -1 or null both leave event_id null.
     */
    constructor(
        eventId: Long? = ThemeColors.currentEventId(),
        eventName: String? = ThemeColors.currentEventName(),
    ) : super(
        mapOf(
            "event_id" to eventId?.takeIf { it != -1L }?.toString(),
            "event_name" to eventName?.takeIf { it.isNotEmpty() }
        )
    )

    /**
     * The form callers write for the defaults above (`EventProperties(null, 3)`: both defaults
     * taken); the same as StandardEvent().
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Nothing?, defaultsMask: Int) : this()

    // The mask form with an event id (`TrackingParams(eventId, 2)`: the name takes its
    // default; with bit 1 set the id does too)
    constructor(eventId: Long?, defaultsMask: Int) :
        this(if (defaultsMask and 1 != 0) ThemeColors.currentEventId() else eventId)

    /**
     * Sponsor values pass through unchanged, nulls included; this overload is picked over the
     * overlay one when the second argument is a String rather than an Int.
     */
    constructor(sponsorName: String?, sponsorCategory: String?) : super(
        mapOf(
            "sponsor_name" to sponsorName,
            "sponsor_category" to sponsorCategory,
            "event_id" to ThemeColors.currentEventId().takeIf { it != -1L }?.toString(),
            "event_name" to ThemeColors.currentEventName().takeIf { it.isNotEmpty() }
        )
    )

    // Type 12 describes an update, any other type a race.
    constructor(title: String?, favoriteType: Int, itemId: Long) : super(
        when (favoriteType) {
            // For example title "Finish", type 12 and itemId 5 give update_id "5" and update_title
            // "Finish"; type 3 with the same values gives race_id and race_title instead.
            12 -> mapOf(
                "update_id" to itemId.toString(),
                "update_title" to title,
                "event_id" to ThemeColors.currentEventId().takeIf { it != -1L }?.toString(),
                "event_name" to ThemeColors.currentEventName().takeIf { it.isNotEmpty() }
            )

            else -> mapOf(
                "race_id" to itemId.toString(),
                "race_title" to title,
                "event_id" to ThemeColors.currentEventId().takeIf { it != -1L }?.toString(),
                "event_name" to ThemeColors.currentEventName().takeIf { it.isNotEmpty() }
            )
        }
    )

    // Type 7 describes a selfie overlay, any other type a product.
    constructor(name: String?, overlayId: Int) : super(
        when (overlayId) {
            // Outside type 7 the name is stored under product_id, not under a name key.
            7 -> mapOf(
                "selfie_overlay_name" to name,
                "event_id" to ThemeColors.currentEventId().takeIf { it != -1L }?.toString(),
                "event_name" to ThemeColors.currentEventName().takeIf { it.isNotEmpty() }
            )

            else -> mapOf(
                "product_id" to name,
                "event_id" to ThemeColors.currentEventId().takeIf { it != -1L }?.toString(),
                "event_name" to ThemeColors.currentEventName().takeIf { it.isNotEmpty() }
            )
        }
    )

    /**
     * Stored as the text "true" or "false".
     */
    constructor(isEnabled: Boolean) : super(
        mapOf(
            "is_enabled" to isEnabled.toString(),
            "event_id" to ThemeColors.currentEventId().takeIf { it != -1L }?.toString(),
            "event_name" to ThemeColors.currentEventName().takeIf { it.isNotEmpty() }
        )
    )

    constructor(speed: Int) : super(
        mapOf(
            "speed" to speed.toString(),
            "event_id" to ThemeColors.currentEventId().takeIf { it != -1L }?.toString(),
            "event_name" to ThemeColors.currentEventName().takeIf { it.isNotEmpty() }
        )
    )

    /**
     * A plain literal such as StandardEvent(5) is an Int and reaches the speed constructor;
     * StandardEvent(5L) reaches this one.
     */
    constructor(participantId: Long) : super(
        mapOf(
            "participant_id" to participantId.toString(),
            "event_id" to ThemeColors.currentEventId().takeIf { it != -1L }?.toString(),
            "event_name" to ThemeColors.currentEventName().takeIf { it.isNotEmpty() }
        )
    )

    /**
     * The label is stored as shortcut_title and shortCutType under shortcut_url.
     */
    constructor(shortCutId: Long, shortCutLabel: String?, shortCutType: String?) : super(
        mapOf(
            "shortcut_id" to shortCutId.toString(),
            "shortcut_title" to shortCutLabel,
            "event_id" to ThemeColors.currentEventId().takeIf { it != -1L }?.toString(),
            "event_name" to ThemeColors.currentEventName().takeIf { it.isNotEmpty() },
            "shortcut_url" to shortCutType
        )
    )

    /**
     * Uses the caller's map as given, so no event_id or event_name is added.
     */
    constructor(params: Map<String, String?>) : super(params)
}
