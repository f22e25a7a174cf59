/*
 * Turns the events/overview JSON into an EventsOverview and back. fromJson reads each known name
 * into a nullable local, skips unknown names, and builds the object only after the closing brace,
 * applying defaults or throwing for missing categories there. toJson writes all six names back in
 * a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [EventsOverview] as events/overview sends it (each category already tagged
 * with its "category" by the response converter): today, upcoming and finished are required,
 * sports and countries default to empty lists and id to 0 when absent.
 */
class EventsOverviewJsonAdapter(moshi: Moshi) : JsonAdapter<EventsOverview>() {
    /**
     * The position of each name in this list is the branch number selectName returns in fromJson,
     * so reordering names here means renumbering the when branches.
     */
    private val options = JsonReader.Options.of("id", "sports", "today", "upcoming", "finished", "countries")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val sportsAdapter: JsonAdapter<List<SportCount>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SportCount::class.java), emptySet(), "sports")
    /**
     * One adapter reads and writes all three categories, today, upcoming and finished.
     */
    private val categoryAdapter: JsonAdapter<EventCategoryCollection> =
        moshi.adapter(EventCategoryCollection::class.java, emptySet(), "today")
    private val countriesAdapter: JsonAdapter<List<CountryCount>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CountryCount::class.java), emptySet(), "countries")

    override fun toString(): String = "GeneratedJsonAdapter(EventsOverview)"

    /**
     * A key present with an explicit JSON null throws at once, even id, sports and countries,
     * which may be left out; a missing key is only settled after endObject.
     */
    override fun fromJson(reader: JsonReader): EventsOverview {
        var id: Int? = null
        var sports: List<SportCount>? = null
        var today: EventCategoryCollection? = null
        var upcoming: EventCategoryCollection? = null
        var finished: EventCategoryCollection? = null
        var countries: List<CountryCount>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a name not in options; skipName and skipValue drop it, so extra fields from
            // the server are ignored, and a key sent twice keeps its later value.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> sports = sportsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sports", "sports", reader)
                2 -> today = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("today", "today", reader)
                3 -> upcoming = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upcoming", "upcoming", reader)
                4 -> finished = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finished", "finished", reader)
                5 -> countries = countriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countries", "countries", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only today, upcoming and finished gives id 0 and empty
        // sports and countries, while leaving out finished throws missingProperty naming
        // "finished".
        return EventsOverview(
            id = id ?: 0,
            sports = sports ?: emptyList(),
            today = today ?: throw Util.missingProperty("today", "today", reader),
            upcoming = upcoming ?: throw Util.missingProperty("upcoming", "upcoming", reader),
            finished = finished ?: throw Util.missingProperty("finished", "finished", reader),
            countries = countries ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value: EventsOverview?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written, empty lists and id 0 included, under the same names fromJson
        // selects.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("sports")
        sportsAdapter.toJson(writer, value.sports)
        writer.name("today")
        categoryAdapter.toJson(writer, value.today)
        writer.name("upcoming")
        categoryAdapter.toJson(writer, value.upcoming)
        writer.name("finished")
        categoryAdapter.toJson(writer, value.finished)
        writer.name("countries")
        countriesAdapter.toJson(writer, value.countries)
        writer.endObject()
    }
}
