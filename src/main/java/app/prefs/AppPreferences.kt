/*
 * Reads and writes app settings in defaultPreferences, which must be assigned, together with
 * moshi, before use. Stored strings and ints are mapped back to enum constants, and unit defaults
 * follow the default locale's country. Id settings store -1 for null. Per-event roles are kept as
 * one Moshi JSON map that is rewritten whole on each change. Nothing is cached: getters read the
 * store on each access.
 */
package app.prefs

import android.content.SharedPreferences
import android.support.v4.media.session.b_2
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Locale
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.global.Feature

object AppPreferences {

    /**
     * Used only for the roles map; touching selectedRole before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var moshi: Moshi
    lateinit var defaultPreferences: SharedPreferences

    /**
     * Long's object class is used because a generic type argument cannot be the primitive long.
     */
    private val rolesType = Types.newParameterizedType(
        Map::class.java,
        Long::class.javaObjectType,
        ProfileRole::class.java,
    )

    /**
     * The stored int, or the default -1, must equal some AppAppearance setting, or first throws
     * NoSuchElementException.
     */
    val appAppearance: AppAppearance
        get() = defaultPreferences.getInt("dark_mode_setting", -1).let { setting ->
            AppAppearance.values().first { it.setting == setting }
        }

    /**
     * With nothing stored, every Feature is enabled; an empty stored string means none, and an
     * unknown name makes valueOf throw.
     */
    val enabledFeatures: List<Feature>
        get() = defaultPreferences.getString(
            "enabled_features",
            Feature.values().joinToString(";"),
        )?.takeIf { it.isNotEmpty() }
            ?.split(";")
            ?.map { Feature.valueOf(it) }
            ?: listOf()

    /**
     * With no stored value, a locale country of US lowercases to "us" and gives MILES, and any
     * other country gives KILOMETERS; a stored name that matches no constant makes first throw.
     */
    val distanceUnit: UnitDistance
        get() = defaultPreferences.getString(
            "unit_distance",
            if (isInDefaultCountry(listOf("us", "gb", "lr", "mm"))) UnitDistance.MILES.name else UnitDistance.KILOMETERS.name,
        ).let { setting ->
            UnitDistance.values().first { it.name == setting }
        }

    val temperatureUnit: UnitTemperature
        get() = defaultPreferences.getString(
            "unit_temperature",
            if (isInDefaultCountry(listOf("us", "bs", "lr", "ky", "pw", "fm", "mh"))) UnitTemperature.FAHRENHEIT.name else UnitTemperature.CELSIUS.name,
        ).let { setting ->
            UnitTemperature.values().first { it.name == setting }
        }

    val speedUnit: UnitSpeed
        get() = defaultPreferences.getString(
            "unit_speed",
            if (isInDefaultCountry(listOf("us", "gb", "lr", "mm"))) UnitSpeed.MILES_PER_HOUR.name else UnitSpeed.KILOMETERS_PER_HOUR.name,
        ).let { setting ->
            UnitSpeed.values().first { it.name == setting }
        }

    private fun isInDefaultCountry(countries: List<String>): Boolean {
        // Locale.ROOT keeps the lowercasing free of locale-specific case rules; an empty country
        // matches no entry, so the metric and Celsius defaults apply.
        val country = Locale.getDefault().country.lowercase(Locale.ROOT)
        return countries.any { country == it }
    }

    /**
     * A stored -1 and a missing key both read as null, so -1 itself cannot be kept as an id.
     */
    var selectedEventId: Long?
        get() = defaultPreferences.getLong("selected_event_id", -1).takeIf { it != -1L }
        set(value) {
            val editor = defaultPreferences.edit()
            // A null value is passed on as -1.
            b_2.W(editor, Pair("selected_event_id", value ?: -1L))
            editor.apply()
        }

    var lastViewedRaceId: Long?
        get() = defaultPreferences.getLong("last_viewed_race", -1).takeIf { it != -1L }
        set(value) {
            val editor = defaultPreferences.edit()
            b_2.W(editor, Pair("last_viewed_race", value ?: -1L))
            editor.apply()
        }

    var lastViewedRankingId: Long?
        get() = defaultPreferences.getLong("last_viewed_ranking", -1).takeIf { it != -1L }
        set(value) {
            val editor = defaultPreferences.edit()
            b_2.W(editor, Pair("last_viewed_ranking", value ?: -1L))
            editor.apply()
        }

    /**
     * The getter looks up the selected event's id, or -1 when none is selected; the setter never
     * writes key -1, because selectedEventId never returns -1.
     */
    var selectedRole: ProfileRole?
        get() = selectedRoles[selectedEventId ?: -1]
        set(value) {
            // Without a selected event nothing is written. Otherwise the decoded map is copied,
            // changed for this event only and re-encoded, so {1: R} with event 2 and role S
            // becomes {1: R, 2: S}.
            selectedEventId?.let { activeEventId ->
                defaultPreferences.edit()
                    .putString(
                        "selected_roles",
                        selectedRoles.run {
                            if (value != null) {
                                toMutableMap().apply {
                                    put(activeEventId, value)
                                }
                            } else {
                                toMutableMap().apply {
                                    remove(activeEventId)
                                }
                            }
                        }.let { moshi.adapter<Map<Long, ProfileRole>>(rolesType).toJson(it) },
                    )
                    .apply()
            }
        }

    /**
     * A missing key, or fromJson returning null, gives an empty map.
     */
    private val selectedRoles: Map<Long, ProfileRole>
        get() = defaultPreferences.getString("selected_roles", null)
            ?.let { moshi.adapter<Map<Long, ProfileRole>>(rolesType).fromJson(it) }
            ?: emptyMap()

    /**
     * Reads comma-joined ids from the given store; blank text gives an empty list, and a
     * non-numeric entry makes toLong throw NumberFormatException.
     */
    fun openedEventIds(preferences: SharedPreferences): List<Long> =
        preferences.getString("opened_events", null)
            ?.takeIf { it.isNotBlank() }
            ?.split(",")
            ?.map(String::toLong)
            ?.let { ArrayList(it) }
            ?: emptyList()

    /**
     * Unparsable entries become -1 rather than being dropped, so "12;x;30" gives [12, -1, 30];
     * newsletterAsked and trackingIntroShown parse the same way.
     */
    val welcomeShown: List<Long>
        get() = defaultPreferences.getString("welcome_shown", null)
            ?.takeIf { it.isNotEmpty() }
            ?.split(";")
            ?.map { it.toLongOrNull() ?: -1L }
            ?: emptyList()

    val newsletterAsked: List<Long>
        get() = defaultPreferences.getString("newsletter_asked", null)
            ?.takeIf { it.isNotEmpty() }
            ?.split(";")
            ?.map { it.toLongOrNull() ?: -1L }
            ?: emptyList()

    val trackingIntroShown: List<Long>
        get() = defaultPreferences.getString("tracking_intro_shown", null)
            ?.takeIf { it.isNotEmpty() }
            ?.split(";")
            ?.map { it.toLongOrNull() ?: -1L }
            ?: emptyList()

    /** Stores (or with null, removes) the install's unique identifier that an anonymous profile is known by. */
    @JvmStatic
    fun setUniqueIdentifier(identifier: String?) {
        com.google.android.gms.internal.measurement.U1_2.shouldBackupPreferences.edit().apply {
            // A null identifier removes the key instead of storing a value.
            if (identifier == null) remove("unique_identifier") else putString("unique_identifier", identifier)
        }.apply()
    }

    // The function forms the timeline and rankings call
    @JvmName("selectedEventIdOrNull")
    fun getSelectedEventId(): Long? = selectedEventId

    /**
     * Renamed for the JVM because the selectedRole setter already compiles to setSelectedRole with
     * the same parameter type.
     */
    @JvmName("selectRole")
    fun setSelectedRole(role: ProfileRole?) {
        selectedRole = role
    }

    fun welcomeShownEventIds(): List<Long> = welcomeShown

    @JvmName("openedEventIdsOf")
    fun getOpenedEventIds(preferences: SharedPreferences): List<Long> = openedEventIds(preferences)

    /** The events whose "outdated event" message the user dismissed ("dismissed_outdated_events", joined by ","). */
    fun dismissedEventIds(preferences: SharedPreferences): List<Long> =
        preferences.getString("dismissed_outdated_events", null)
            ?.takeIf { it.isNotBlank() }
            ?.split(",")
            ?.mapNotNull { it.toLongOrNull() }
            ?: emptyList()

    // The name the rankings screen reads and writes the last viewed ranking under
    var lastRankingId: Long?
        get() = lastViewedRankingId
        set(value) {
            lastViewedRankingId = value
        }

    // The selected event's id as the weather repository reads it
    val eventId: Long? get() = selectedEventId

    // The live tracking map's view model stores the race it shows
    fun setLastViewedRaceId(raceId: Long) {
        // The parameter is non-null, so this path can set the race id but never clear it.
        lastViewedRaceId = raceId
    }
    // The name an anonymous user gave in onboarding (onboarding/OnboardingNameSaveContinuation.kt)
    var anonymousName: String?
        get() = defaultPreferences.getString("anonymous_name", null)
        set(value) {
            defaultPreferences.edit().putString("anonymous_name", value).apply()
        }

    /** Drops cached preference values after a direct write; values here are read live, so nothing is held. */
    fun invalidate(key: String?) {}
}
