package theme

import android.content.res.ColorStateList
import android.graphics.Color
import android.support.v4.media.session.b_2
import androidx.compose.material.B_2
import androidx.compose.runtime.Composable
import androidx.lifecycle.Y_2
import app.prefs.AppPreferences
import com.bugsnag.android.l_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import features.FeatureFlags
import graphics.ColorFactory
import nu.veldezo.event_core.data.model.DynamicOverlayData
import nu.veldezo.event_core.data.model.Event
import android.app.Application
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
        lateinit var context: Application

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
        @JvmStatic
        val eventId: Long
            /**
             * Get event ID of current event
             */
            get() = eventFlow.d()?.id ?: AppPreferences.selectedEventId ?: -1

        @JvmStatic
        val eventName: String
            /**
             * Get name of current event
             */
            get() = eventFlow.d()?.name ?: ""

        @JvmStatic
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
                B_2.a.current.e()
            } else {
                ColorFactory.fromArgb(primaryColor)
            }

        @JvmStatic
        val primaryColorStateList: ColorStateList
            get() = ColorStateList.valueOf(primaryColor)

        @JvmStatic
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

        @JvmStatic
        val secondaryColorStateList: ColorStateList
            get() = ColorStateList.valueOf(secondaryColor)

        @JvmStatic
        val privacyPolicyUrl: String
            /**
             * Get privacy policy URL of current event
             */
            get() = eventFlow.d()?.privacyPolicyUrl ?: context.getString(R.string.privacy_policy_url)

        @JvmStatic
        val termsConditionsUrl: String
            /**
             * Get terms & conditions URL of current event
             */
            get() = eventFlow.d()?.termsConditionsUrl ?: context.getString(R.string.terms_conditions_url)

        /**
         * Uses SelfieOverlay2.instance when there is no event or it has no overlay type.
         */
        @JvmStatic
        val overlayData: DynamicOverlayData
            get() = eventFlow.d()?.overlayType?.data ?: SelfieOverlay2.instance

        /**
         * Get accent color from resources
         */
        @JvmStatic
        val accentColor: Int
            get() = context.getColor(R.color.colorAccent)

        /**
         * Whether current event is set
         */
        @JvmStatic
        val hasEvent: Boolean
            get() = eventId != -1.toLong()

        /**
         * Sets the current event
         *
         * @param event Event to set
         */
        fun setEvent(event: Event) {
            // If the new event is different from the previous event, then reset the last viewed race and ranking
            val previousEventId = AppPreferences.selectedEventId
            // Also runs on the first selection, when no id has been stored yet.
            if (previousEventId == null || previousEventId != event.id) {
                AppPreferences.lastViewedRaceId = null
                val editor = AppPreferences.defaultPreferences.edit()
                // -1 marks the last viewed ranking race as cleared.
                b_2.W(editor, Pair("last_viewed_ranking_race", -1L))
                editor.apply()
                AppPreferences.lastViewedRankingId = null
            }

            // Set feature flags from the event
            FeatureFlags.activeFeatures.apply {
                // Clearing first keeps features of the previous event from lingering.
                clear()
                addAll(event.features)
            }

            // Set the event and save the ID
            val previousEvent = selectedEvent
            AppPreferences.selectedEventId = event.id
            eventFlow.k(event)

            // If we're setting the same event then there's no need to write anything to Bugsnag
            if (previousEvent?.id == event.id) return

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

        // The members below are the names under which the other callers of the current event and
        // its colours (theme.ThemeColors, app.theme.ThemeColors, sf/app.config ThemeColors) read
        // the same state; each hands on to the members above.

        /** The application, under the name the app start and the events overview use. */
        var application: Application
            get() = context
            set(value) {
                context = value
            }

        /** The current event as LiveData, under the names other callers use. */
        @JvmStatic
        val event: Y_2<Event?> get() = eventFlow
        val selectedEventLiveData: Y_2<Event?> get() = eventFlow
        val eventLiveData: Y_2<Event?> get() = eventFlow

        @JvmStatic
        @JvmName("selectedEvent")
        fun getSelectedEvent(): Y_2<Event?> = eventFlow

        /** The system navigation bar colour, when one is set; null keeps the theme's own. */
        @JvmField
        val navigationBarColor = Y_2<Int?>(null)

        /** True once an event (and so its colours) is set. */
        @JvmField
        val colorsLoaded = Y_2<Boolean>(false)

        @JvmStatic
        fun applyEvent(event: Event) {
            setEvent(event)
            colorsLoaded.k(true)
        }
        /** Applies a synced event and its colours (the timeline's event sync; as applyEvent). */
        @JvmStatic fun applyEventColors(event: Event) = applyEvent(event)

        @JvmStatic fun currentEventId(): Long = eventId
        @JvmStatic fun currentId(): Long = eventId
        @JvmStatic fun id(): Long = eventId
        @JvmStatic fun eventId(): Long = eventId
        @JvmStatic fun now(): Long = eventId
        @JvmStatic fun currentTime(): Long = eventId
        @JvmStatic fun currentTimeMillis(): Long = eventId
        @JvmStatic fun currentEventName(): String = eventName
        @JvmStatic fun eventName(): String = eventName
        @JvmStatic fun hasEvent(): Boolean = hasEvent
        @JvmStatic fun isEventMode(): Boolean = hasEvent
        @JvmStatic fun isEvent(): Boolean = hasEvent
        @JvmStatic fun isThemed(): Boolean = hasEvent
        @JvmStatic fun supportsShortcuts(): Boolean = hasEvent
        @JvmStatic fun isMultiEvent(): Boolean = cachedEventId == null
        @JvmStatic fun termsUrl(): String = termsConditionsUrl
        @JvmStatic fun privacyUrl(): String = privacyPolicyUrl
        @JvmStatic fun dynamicOverlayData(): DynamicOverlayData = overlayData
        @JvmStatic fun getDynamicOverlayData(): DynamicOverlayData = overlayData

        // The getter names some Kotlin callers write (Java callers reach the properties' own
        // static getters).
        @JvmName("primaryColorOf") fun getPrimaryColor(): Int = primaryColor
        @JvmName("primaryColorStateListOf") fun getPrimaryColorStateList(): ColorStateList = primaryColorStateList
        @JvmName("secondaryColorStateListOf") fun getSecondaryColorStateList(): ColorStateList = secondaryColorStateList
        @JvmName("eventIdOf") fun getEventId(): Long = eventId
        @JvmStatic fun isDarkMode(): Boolean = b_2.K(context)
        /** Whether a SportID account is signed in: its token is stored (as the sign-in stores it, under "token"). */
        @JvmStatic fun isLoggedIn(): Boolean = com.google.android.gms.internal.measurement.U1_2.f0()

        /** The id a row of the current event's own data takes when the API sends none: the current event's id
         *  (ContactInfo's default; its table is keyed by the event's id, as ContactInfoDao reads it). */
        @JvmStatic fun generateId(): Long = eventId

        @JvmStatic fun primaryColor(): Int = primaryColor
        @JvmStatic fun primary(): Int = primaryColor
        val primary: Int get() = primaryColor
        @JvmStatic fun color(): Int = primaryColor
        @JvmStatic fun themeColor(): Int = primaryColor
        @JvmStatic fun activeColor(): Int = primaryColor
        @JvmStatic fun selectedColor(): Int = primaryColor
        @JvmStatic fun tintColor(): Int = primaryColor
        @JvmStatic fun splitBar(): Int = primaryColor
        @JvmStatic fun navColor(): Int = primaryColor
        @JvmStatic fun textColor(): Int = primaryColor
        @JvmStatic fun primaryTextColor(): Int = primaryColor
        @JvmStatic fun button(): Int = primaryColor
        @JvmStatic fun buttonTextColor(): Int = primaryColor
        @JvmStatic fun linkColor(): Int = primaryColor
        @JvmStatic fun linkTextColor(): Int = primaryColor
        @JvmStatic fun secondary(): Int = secondaryColor
        @JvmStatic fun accent(): Int = secondaryColor
        @JvmStatic fun accentColor(): Int = secondaryColor

        /** White or black, whichever reads on the primary colour. */
        val primaryContrastColor: Int
            get() = if (androidx.core.graphics.ColorUtils.calculateLuminance(primaryColor) > 0.5) Color.BLACK else Color.WHITE

        @JvmStatic fun primaryColorStateList(): ColorStateList = primaryColorStateList
        @JvmStatic fun tintList(): ColorStateList = primaryColorStateList
        @JvmStatic fun tint(): ColorStateList = primaryColorStateList
        @JvmStatic fun primaryTint(): ColorStateList = primaryColorStateList
        @JvmStatic fun primaryColors(): ColorStateList = primaryColorStateList
        @JvmStatic fun iconTint(): ColorStateList = primaryColorStateList
        @JvmStatic fun progressTint(): ColorStateList = primaryColorStateList
        @JvmStatic fun progressTintList(): ColorStateList = primaryColorStateList
        @JvmStatic fun colorStateList(): ColorStateList = primaryColorStateList
        @JvmStatic fun textColors(): ColorStateList = primaryColorStateList
        @JvmStatic fun buttonText(): ColorStateList = primaryColorStateList
        @JvmStatic fun buttonTextColors(): ColorStateList = primaryColorStateList
        @JvmStatic fun linkColors(): ColorStateList = primaryColorStateList
        @JvmStatic fun rippleColor(): ColorStateList = ColorStateList.valueOf(androidx.core.graphics.ColorUtils.setAlphaComponent(primaryColor, 51))
        @JvmStatic fun secondaryTint(): ColorStateList = secondaryColorStateList
        @JvmStatic fun accentTint(): ColorStateList = secondaryColorStateList
        @JvmStatic fun accentColors(): ColorStateList = secondaryColorStateList
        @JvmStatic fun accentColorStateList(): ColorStateList = secondaryColorStateList
        @JvmStatic fun accentTintList(): ColorStateList = secondaryColorStateList
        val accentOrPrimary: ColorStateList get() = secondaryColorStateList
        @JvmStatic fun surface(): ColorStateList = ColorStateList.valueOf(Color.WHITE)
        @JvmStatic fun success(): ColorStateList = ColorStateList.valueOf(0xFF2E7D32.toInt())
        @JvmStatic fun successTint(): ColorStateList = success()
        @JvmStatic fun warning(): ColorStateList = ColorStateList.valueOf(0xFFF9A825.toInt())
        @JvmStatic fun warningTint(): ColorStateList = warning()
        @JvmStatic fun danger(): Int = 0xFFC62828.toInt()

        /** The colour of a theme attribute, read in the view's (or fragment's) context. */
        @JvmStatic
        fun resolve(attr: Int, view: android.view.View): Int = resolveAttr(attr, view.context)

        @JvmStatic
        fun colorFromAttr(attr: Int, fragment: androidx.fragment.app.Fragment): Int = resolveAttr(attr, fragment.requireContext())
        // The saved events screen asks with a view (its refresh layout)
        fun colorFromAttr(attr: Int, view: android.view.View): Int = resolveAttr(attr, view.context)

        private fun resolveAttr(attr: Int, ctx: android.content.Context): Int {
            val value = android.util.TypedValue()
            ctx.theme.resolveAttribute(attr, value, true)
            return if (value.resourceId != 0) ctx.getColor(value.resourceId) else value.data
        }
        /** The current event's id: the owner of rows cached per event when the server sends none (POIs). */
        @JvmStatic fun defaultEventId(): Long = eventId
        /** The theme's on-background colour as a tint (the settings rows' icons). */
        @JvmStatic fun onBackgroundTint(): ColorStateList =
            ColorStateList.valueOf(resolveAttr(com.google.android.material.R.attr.colorOnBackground, context))
        /** The tint of the finish marker on a light map (as the start marker's, the event's colour). */
        @JvmStatic fun finishTintList(): ColorStateList = primaryColorStateList
        /** The colour of the part of a route already covered (the accent colour). */
        @JvmStatic fun highlightTint(): Int = secondaryColor
        /** The border colour of a participant marker whose GPS status is unknown (the event's colour). */
        @JvmStatic fun gpsColor(): Int = primaryColor
        /** The settings screen's guard for syncing the notification settings on its start: the same as MainActivity's (supportsShortcuts). */
        @JvmStatic val isHowToPlayEnabled: Boolean get() = supportsShortcuts()
        /** The event's call-to-action style (its selfie overlay: the button text of the share/explore calls). */
        val ctaType: DynamicOverlayData get() = overlayData
        @JvmStatic fun appStyle(): DynamicOverlayData = overlayData
    }
}
