package app.event

import android.content.res.ColorStateList
import android.graphics.Color
import android.support.v4.media.session.b_2
import androidx.compose.material.B_2
import androidx.compose.material.z_2
import androidx.compose.runtime.Composable
import androidx.lifecycle.Y_2
import app.prefs.AppPreferences
import com.bugsnag.android.l_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import features.FeatureFlags
import graphics.ColorFactory
import nu.veldezo.event_core.data.model.DynamicOverlayData
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.eventapp.EventApplication
import app.display.SelfieOverlay2
import ui.LocalIsDarkTheme
import util.DateFormatter

class ThemeColors private constructor() {
    companion object {
        /**
         * LiveData instance of current Event
         */
        @JvmField
        val eventFlow = Y_2<Event?>(null)

        /**
         * Shared [eventFlow] instance
         */
        @JvmField
        val currentEvent: Y_2<Event?> = eventFlow

        /**
         * Application for getting value for resources if needed
         */
        lateinit var context: EventApplication

        /**
         * Reported to Bugsnag as the app id
         */
        @JvmField
        var cachedEventId: Long? = null

        /**
         * Reads the same holder as eventFlow, because currentEvent is that instance.
         */
        private val selectedEvent: Event?
            get() = currentEvent.d()

        /**
         * Falls back from the loaded event to the stored selected id, then to -1, which hasEvent
         * treats as no event.
         */
        val eventId: Long
            /**
             * Get event ID of current event
             */
            get() = eventFlow.d()?.id ?: AppPreferences.getSelectedEventId() ?: -1

        val eventName: String
            /**
             * Get name of current event
             */
            get() = eventFlow.d()?.name ?: ""

        val primaryColor: Int
            /**
             * Get primary color of current event
             */
            get() = selectedEvent?.let { event ->
                var color = event.colorPrimary
                // The dark variant replaces the primary color only when b_2.K(context) holds and
                // the event has one. If both are null, the colorPrimary resource is used.
                // Color.parseColor throws on a string it cannot parse.
                if (b_2.K(context)) {
                    event.colorPrimaryDark?.let { color = it }
                }
                color?.let {
                    Color.parseColor(it)
                }
            } ?: context.getColor(R.color.colorPrimary)

        /**
         * Get primary color of current event as a Compose color, or the theme color when [LocalIsDarkTheme] is set
         */
        @Composable
        fun primaryComposeColor(): Long =
            if (LocalIsDarkTheme.local.current) {
                (B_2.a.current as z_2).e()
            } else {
                ColorFactory.fromArgb(primaryColor)
            }

        val primaryColorStateList: ColorStateList
            get() = ColorStateList.valueOf(primaryColor)

        val secondaryColor: Int
            /**
             * Get secondary color of current event
             */
            get() = selectedEvent?.let { event ->
                var color = event.colorSecondary
                // Same rule as primaryColor, but with no color set it falls back to accentColor.
                if (b_2.K(context)) {
                    event.colorSecondaryDark?.let { color = it }
                }
                color?.let {
                    Color.parseColor(it)
                }
            } ?: accentColor

        val secondaryColorStateList: ColorStateList
            get() = ColorStateList.valueOf(secondaryColor)

        val privacyPolicyUrl: String
            /**
             * Get privacy policy URL of current event
             */
            get() = eventFlow.d()?.privacyPolicyUrl ?: context.getString(R.string.privacy_policy_url)

        val termsConditionsUrl: String
            /**
             * Get terms & conditions URL of current event
             */
            get() = eventFlow.d()?.termsConditionsUrl ?: context.getString(R.string.terms_conditions_url)

        /**
         * Uses SelfieOverlay2.instance when there is no event or it has no overlay type.
         */
        val overlayData: DynamicOverlayData
            get() = eventFlow.d()?.selfieOverlayType?.data ?: SelfieOverlay2.instance

        /**
         * Get accent color from resources
         */
        val accentColor: Int
            get() = context.getColor(R.color.colorAccent)

        /**
         * Whether current event is set
         */
        val hasEvent: Boolean
            get() = eventId != -1.toLong()

        /**
         * Sets the current event
         *
         * @param event Event to set
         */
        fun setEvent(event: Event) {
            // If the new event is different from the previous event, then reset the last viewed race and ranking
            val previousEventId = AppPreferences.getSelectedEventId()
            // Also runs on the first selection, when no id has been stored yet.
            if (previousEventId == null || previousEventId != event.id) {
                AppPreferences.setLastViewedRaceId(null)
                val editor = AppPreferences.defaultPreferences.edit()
                // -1 marks the last viewed ranking race as cleared.
                b_2.W(editor, Pair("last_viewed_ranking_race", -1L))
                editor.apply()
                AppPreferences.setLastViewedRankingId(null)
            }

            // Set feature flags from the event
            FeatureFlags.activeFeatures.apply {
                // Clearing first keeps features of the previous event from lingering.
                clear()
                addAll(event.features)
            }

            // Set the event and save the ID
            AppPreferences.setSelectedEventId(event.id)
            eventFlow.k(event)

            // If we're setting the same event then there's no need to write anything to Bugsnag
            if (selectedEvent?.id == event.id) return

            // Set selected event to Bugsnag
            val metadata = l_2.e().b
            // The old Event section is removed before the new map is added, so no keys of the
            // previous event remain.
            metadata.a.a.remove("Event")
            metadata.a("Event", null)
            // Country becomes "" and date becomes null when the event lacks them; the date uses
            // the dd-MM-yyyy pattern.
            l_2.e().a(
                "Event",
                linkedMapOf(
                    Pair("id", event.id),
                    Pair("name", event.name),
                    Pair("city", event.city),
                    Pair("country", event.country?.name ?: ""),
                    Pair("date", event.dateFrom?.let { DateFormatter.format("dd-MM-yyyy", it) }),
                    Pair("app_id", cachedEventId.toString())
                )
            )
        }
    }
}
