/*
 * Converts event-database column values between their stored text and typed Kotlin values, for the
 * DAO readers and insert adapters to call. Each public method ends in read, write or a plain date
 * parse or format, so all conversions share one Moshi instance and one null rule: a null input
 * gives null back without touching Moshi. Many methods only forward to another (x to
 * toZonedDateTime, positionsToString to fromPositions), so changing a conversion in its target
 * method changes it under every name that forwards to it.
 */
package converters

import app.api.ApiMoshi
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportSplits
import nu.veldezo.event_core.data.model.TimingLoop
import route.Route

/**
 * The event database's shared Room type converters (the converter class its DAOs look up in the
 * database's type converters): dates as ISO-8601 text, enums by name, and nested objects and
 * lists as their JSON, with the app's Moshi, as the event schema's TEXT columns hold them. The
 * short names are the forms the DAO readers call.
 */
open class AppConverters(@JvmField val moshi: Moshi = ApiMoshi.moshi) {

    /**
     * Builds a Moshi adapter for the given type on each call and parses with it; a malformed
     * string throws from the adapter instead of giving null.
     */
    private fun <T> read(type: Type, value: String?): T? = value?.let { moshi.adapter<T>(type).fromJson(it) }

    /**
     * Serializes with an adapter for the declared type, not the value's runtime class, so a
     * List<Sport> is written with the element adapter for Sport.
     */
    private fun write(type: Type, value: Any?): String? = value?.let { moshi.adapter<Any>(type).toJson(it) }

    /**
     * The parameterized type tells Moshi the element class, so list elements are read and written
     * as that class instead of as untyped values.
     */
    private fun listOf(element: Type): Type = Types.newParameterizedType(List::class.java, element)

    // dates
    fun toZonedDateTime(value: String?): ZonedDateTime? = value?.let { ZonedDateTime.parse(it) }
    /**
     * ZonedDateTime.parse throws DateTimeParseException on text that is not in the ISO zoned form.
     */
    fun x(value: String?): ZonedDateTime? = toZonedDateTime(value)
    /**
     * toString writes the same ISO form that parse reads, so writing a value and reading it back
     * gives an equal value; the two aliases below forward here.
     */
    fun fromZonedDateTime(value: ZonedDateTime?): String? = value?.toString()
    fun zonedDateTimeToString(value: ZonedDateTime?): String? = fromZonedDateTime(value)
    fun dateTimeToString(value: ZonedDateTime?): String? = fromZonedDateTime(value)

    // enums
    fun p(value: String?): RaceState? = value?.let { RaceState.valueOf(it) }
    /**
     * Stores the constant's name, and p reads it with valueOf, so renaming a RaceState constant
     * makes rows stored under the old name throw when they are read.
     */
    fun fromRaceState(value: RaceState?): String? = value?.name
    /**
     * Enum lists are stored as one JSON array of elements, not as separate rows.
     */
    fun sportsToString(value: List<Sport>?): String? = write(listOf(Sport::class.java), value)
    fun featuresToString(value: List<Feature>?): String? = write(listOf(Feature::class.java), value)

    // nested objects and lists
    fun v(value: String?): RaceStats? = read(RaceStats::class.java, value)
    fun c(value: String?): Route? = read(Route::class.java, value)
    fun w(value: String?): List<TimingLoop>? = read(listOf(TimingLoop::class.java), value)
    /**
     * Values are read as untyped JSON, so JSON numbers come back as Double and nested objects as
     * maps.
     */
    fun u(value: String?): Map<String, Any?>? =
        read(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), value)
    fun toPositions(value: String?): Positions? = read(Positions::class.java, value)
    fun fromPositions(value: Positions?): String? = write(Positions::class.java, value)
    fun positionsToString(value: Positions?): String? = fromPositions(value)
    fun toParticipant(value: String?): Participant? = read(Participant::class.java, value)
    fun toParticipantProfile(value: String?): ParticipantProfile? = read(ParticipantProfile::class.java, value)
    fun toParticipantEvent(value: String?): ParticipantEvent? = read(ParticipantEvent::class.java, value)
    fun toRace(value: String?): Race? = read(Race::class.java, value)
    fun toLastPassing(value: String?): LastPassing? = read(LastPassing::class.java, value)
    fun toGpsPingEntity(value: String?): GpsPingEntity? = read(GpsPingEntity::class.java, value)
    fun toShortcuts(value: String?): List<ListShortcut>? = read(listOf(ListShortcut::class.java), value)
    fun shortcutsFromJson(value: String?): List<ListShortcut>? = toShortcuts(value)
    fun toEvents(value: String?): List<Event>? = read(listOf(Event::class.java), value)
    fun toEventSettings(value: String?): EventSettings? = read(EventSettings::class.java, value)
    fun parseEventSettings(value: String?): EventSettings? = toEventSettings(value)
    fun parsePois(value: String?): List<Poi>? = read(listOf(Poi::class.java), value)
    fun parseSplits(value: String?): List<SportSplits>? = read(listOf(SportSplits::class.java), value)

    /** Any value as its JSON (by its runtime class), null as null. */
    fun stringToJson(value: Any?): String? = value?.let { moshi.adapter(Any::class.java).toJson(it) }
    fun fromSports(value: List<Sport>?): String? = sportsToString(value)
    fun fromFeatures(value: List<Feature>?): String? = featuresToString(value)
    /**
     * Takes and returns non-null values; write only gives null for null input, so the non-null
     * assertion holds.
     */
    fun fromTimingLoops(value: List<TimingLoop>): String = write(listOf(TimingLoop::class.java), value)!!
    fun stringListToString(value: List<String>?): String? = write(listOf(String::class.java), value)
}
