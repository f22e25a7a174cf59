/*
 * Turns values that have no column type into text and back again. The two private helpers look up
 * a Moshi adapter for a Type and pass null through untouched in both directions, so a null field
 * becomes a NULL column and comes back as null. Each public pair calls them with the same Type.
 * Lists use a parameterized Type so that elements decode as their own class. The enum pairs bypass
 * Moshi and use the constant's name.
 */
package dao

import app.api.ApiMoshi
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import country.Country
import nu.veldezo.event_core.data.model.Application
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.global.Feature
import java.lang.reflect.Type
import java.time.ZonedDateTime

/**
 * The type converters of the event tables: values that have no column type of their own are
 * stored as the JSON the REST API sends them in (the API's Moshi), enums by their constant name.
 */
class RoomConverters(private val moshi: Moshi = ApiMoshi.moshi) {

    /**
     * No adapter is looked up for null; a non-null value becomes the JSON text the adapter writes.
     */
    private fun <T> write(type: Type, value: T?): String? = value?.let { moshi.adapter<T>(type).toJson(it) }

    /**
     * Text that doesn't parse as the given type makes Moshi throw rather than yield null.
     */
    private fun <T> read(type: Type, text: String?): T? = text?.let { moshi.adapter<T>(type).fromJson(it) }

    fun zonedDateTimeToString(value: ZonedDateTime?): String? = write(ZonedDateTime::class.java, value)
    fun stringToZonedDateTime(text: String?): ZonedDateTime? = read(ZonedDateTime::class.java, text)

    fun countryToString(value: Country?): String? = write(Country::class.java, value)
    fun stringToCountry(text: String?): Country? = read(Country::class.java, text)

    /**
     * The parameterized Type names the element class. With List::class.java alone, Moshi would
     * decode the elements as generic maps instead of Sport values.
     */
    fun sportsToString(value: List<Sport>?): String? = write(Types.newParameterizedType(List::class.java, Sport::class.java), value)
    fun stringToSports(text: String?): List<Sport>? = read(Types.newParameterizedType(List::class.java, Sport::class.java), text)

    fun featuresToString(value: List<Feature>?): String? = write(Types.newParameterizedType(List::class.java, Feature::class.java), value)
    fun stringToFeatures(text: String?): List<Feature>? = read(Types.newParameterizedType(List::class.java, Feature::class.java), text)

    fun applicationToString(value: Application?): String? = write(Application::class.java, value)
    fun stringToApplication(text: String?): Application? = read(Application::class.java, text)

    fun eventsToString(value: List<Event>?): String? = write(Types.newParameterizedType(List::class.java, Event::class.java), value)
    fun stringToEvents(text: String?): List<Event>? = read(Types.newParameterizedType(List::class.java, Event::class.java), text)

    fun sportCountsToString(value: List<SportCount>?): String? = write(Types.newParameterizedType(List::class.java, SportCount::class.java), value)
    fun stringToSportCounts(text: String?): List<SportCount>? = read(Types.newParameterizedType(List::class.java, SportCount::class.java), text)

    fun countryCountsToString(value: List<CountryCount>?): String? = write(Types.newParameterizedType(List::class.java, CountryCount::class.java), value)
    fun stringToCountryCounts(text: String?): List<CountryCount>? = read(Types.newParameterizedType(List::class.java, CountryCount::class.java), text)

    fun categoryToString(value: EventCategoryCollection?): String? = write(EventCategoryCollection::class.java, value)
    fun stringToCategory(text: String?): EventCategoryCollection? = read(EventCategoryCollection::class.java, text)

    /**
     * This pair takes no null in either direction: a RaceState is stored as its constant name, and
     * a name with no matching constant makes valueOf throw IllegalArgumentException.
     */
    fun raceStateToString(value: RaceState): String = value.name
    fun stringToRaceState(text: String): RaceState = RaceState.valueOf(text)

    /**
     * Unlike the race-state pair, this one passes null through, but a non-null unknown name still
     * throws from valueOf.
     */
    fun overlayTypeToString(value: DynamicOverlayType?): String? = value?.name
    fun stringToOverlayType(text: String?): DynamicOverlayType? = text?.let { DynamicOverlayType.valueOf(it) }
}
