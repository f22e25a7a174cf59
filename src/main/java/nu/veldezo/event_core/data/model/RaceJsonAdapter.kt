/*
 * Converts Race objects to and from a JSON object with fourteen snake_case keys, using one Moshi
 * adapter per value type, each obtained once in the constructor. fromJson reads the keys in any
 * order into local variables and rejects explicit nulls for non-nullable fields. It also records
 * in a bit mask which defaulted fields appeared. When all of them appeared it calls the Race
 * constructor directly; otherwise it uses a cached reflective defaults constructor that fills in
 * the missing ones. toJson writes every key in a fixed order, so the options list, the when
 * branches and the names in toJson must stay aligned.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options
import jsonutil.JsonUtils
import route.Route
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class RaceJsonAdapter(moshi: Moshi) : JsonAdapter<Race>() {
    /**
     * selectName returns a key's position in this list, and each when branch number in fromJson
     * refers to the key at that position; inserting a key anywhere but at the end shifts every
     * later branch.
     */
    private val options: Options = Options.of(
        "id",
        "name",
        "start",
        "distance",
        "state",
        "sport",
        "start_type",
        "statistics",
        "route",
        "has_gps_timelines",
        "timelines",
        "register_url",
        "trigger_type",
        "average_speed",
    )

    private val nonNullLongPrimitiveAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    /**
     * Built from the same Java type as nullableStringAdapter; the two differ only in declared
     * nullability, so the non-null rule for name is kept by the elvis throw in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "start",
    )

    /**
     * Shared by distance and average_speed, since both are non-null doubles.
     */
    private val nonNullDoublePrimitiveAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "distance",
    )

    private val raceStateAdapter: JsonAdapter<RaceState> = moshi.adapter(RaceState::class.java, emptySet(), "state")

    private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(), "sport")

    private val raceStartTypeAdapter: JsonAdapter<RaceStartType> = moshi.adapter(
        RaceStartType::class.java,
        emptySet(),
        "start_type",
    )

    private val raceStatsAdapter: JsonAdapter<RaceStats> = moshi.adapter(RaceStats::class.java, emptySet(), "statistics")

    /**
     * Declared nullable because fromJson stores whatever it returns, so a JSON null route gives a
     * null route; an absent key leaves route null as well.
     */
    private val routeAdapter: JsonAdapter<Route?> = moshi.adapter(Route::class.java, emptySet(), "route")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "has_gps_timelines",
    )

    private val nonNullListOfTimingLoopAdapter: JsonAdapter<List<TimingLoop>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TimingLoop::class.java),
        emptySet(),
        "timelines",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "register_url")

    private val passingTriggerTypeAdapter: JsonAdapter<PassingTriggerType> = moshi.adapter(
        PassingTriggerType::class.java,
        emptySet(),
        "trigger_type",
    )

    /**
     * Lazily cached defaults constructor. Concurrent first calls may each look it up, and
     * whichever value is stored last serves later calls.
     */
    @Volatile
    private var constructorRef: Constructor<Race>? = null

    /**
     * The capacity 26 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 4 for "Race" and 1 for ")".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Race").append(')')
    }

    override fun fromJson(reader: JsonReader): Race {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var start: ZonedDateTime? = null
        var distance: Double? = null
        var state: RaceState? = null
        var sport: Sport? = null
        var startType: RaceStartType? = null
        var statistics: RaceStats? = null
        var route: Route? = null
        // hasGpsTimelines and averageSpeed start at false and 0.0 so that the !! on the direct
        // path never meets null. The defaults constructor ignores these starting values while
        // their mask bits are still set.
        var hasGpsTimelines: Boolean? = false
        var timelines: List<TimingLoop>? = null
        var registerUrl: String? = null
        var triggerType: PassingTriggerType? = null
        var averageSpeed: Double? = 0.0
        // All bits start set. Reading a defaulted key clears the bit at that parameter's index in
        // Race's constructor; statistics is parameter 7, so its bit is 0x80.
        var mask: Int = -1
        // If a key appears twice, the later value overwrites the earlier one, and clearing the
        // same bit again changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed whole, name then value, so extra fields are
                    // ignored without breaking the read position.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A required field that is present but JSON null fails here, while reading. A
                    // missing one fails later, at construction, through missingProperty.
                    id = nonNullLongPrimitiveAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("name", "name", reader)
                }

                2 -> {
                    start = zonedDateTimeAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "start",
                        "start",
                        reader,
                    )
                }

                3 -> {
                    distance = nonNullDoublePrimitiveAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "distance",
                        "distance",
                        reader,
                    )
                }

                4 -> {
                    state = raceStateAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("state", "state", reader)
                }

                5 -> {
                    sport = sportAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("sport", "sport", reader)
                }

                6 -> {
                    startType = raceStartTypeAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "start_type",
                        "start_type",
                        reader,
                    )
                }

                7 -> {
                    statistics = raceStatsAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "statistics",
                        "statistics",
                        reader,
                    )

                    mask = mask and 0x00000080.inv()
                }

                // route has no mask bit, so its absence alone never forces the reflective path.
                8 -> route = routeAdapter.fromJson(reader)
                9 -> {
                    hasGpsTimelines = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "has_gps_timelines",
                        "has_gps_timelines",
                        reader,
                    )

                    mask = mask and 0x00000200.inv()
                }

                10 -> {
                    timelines = nonNullListOfTimingLoopAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "timelines",
                        "timelines",
                        reader,
                    )

                    mask = mask and 0x00000400.inv()
                }

                11 -> {
                    // register_url accepts JSON null yet still clears bit 11, so an explicit null
                    // is kept rather than replaced by Race's default.
                    registerUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }

                12 -> {
                    triggerType = passingTriggerTypeAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "trigger_type",
                        "trigger_type",
                        reader,
                    )

                    mask = mask and 0x00001000.inv()
                }

                13 -> {
                    averageSpeed = nonNullDoublePrimitiveAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "average_speed",
                        "average_speed",
                        reader,
                    )

                    mask = mask and 0x00002000.inv()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used.
        if (mask == 0xFFFFC17F.toInt()) {
            // 0xFFFFC17F is -1 with bits 7 and 9 through 13 cleared. The check passes only when
            // statistics, has_gps_timelines, timelines, register_url, trigger_type and
            // average_speed were all read, so the casts and !! below see values set by those
            // branches.
            return Race(
                id = id ?: throw JsonUtils.missingProperty("id", "id", reader),
                name = name ?: throw JsonUtils.missingProperty("name", "name", reader),
                start = start ?: throw JsonUtils.missingProperty("start", "start", reader),
                distance = distance ?: throw JsonUtils.missingProperty("distance", "distance", reader),
                state = state ?: throw JsonUtils.missingProperty("state", "state", reader),
                sport = sport ?: throw JsonUtils.missingProperty("sport", "sport", reader),
                startType = startType ?: throw JsonUtils.missingProperty("start_type", "start_type", reader),
                statistics = statistics as RaceStats,
                route = route,
                hasGpsTimelines = hasGpsTimelines!!,
                timelines = timelines as List<TimingLoop>,
                registerUrl = registerUrl,
                triggerType = triggerType as PassingTriggerType,
                averageSpeed = averageSpeed!!,
            )
        }
        // Otherwise Kotlin's synthetic defaults constructor is used: the fourteen property types,
        // then the Int mask, then the marker type. For each set bit whose parameter has a default,
        // Race's default replaces the passed value. For example, JSON without average_speed leaves
        // the mask at 0xFFFFE17F, so Race's own averageSpeed default is used instead of the local
        // 0.0.
        val localConstructor: Constructor<Race> = constructorRef ?: Race::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            String::class.java,
            ZonedDateTime::class.java,
            Double::class.javaPrimitiveType,
            RaceState::class.java,
            Sport::class.java,
            RaceStartType::class.java,
            RaceStats::class.java,
            Route::class.java,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            String::class.java,
            PassingTriggerType::class.java,
            Double::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
        ).also {
            constructorRef = it
        }
        // Required fields are checked again here. mask fills the Int slot and the trailing null
        // fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw JsonUtils.missingProperty("id", "id", reader),
            name ?: throw JsonUtils.missingProperty("name", "name", reader),
            start ?: throw JsonUtils.missingProperty("start", "start", reader),
            distance ?: throw JsonUtils.missingProperty("distance", "distance", reader),
            state ?: throw JsonUtils.missingProperty("state", "state", reader),
            sport ?: throw JsonUtils.missingProperty("sport", "sport", reader),
            startType ?: throw JsonUtils.missingProperty("start_type", "start_type", reader),
            statistics,
            route,
            hasGpsTimelines,
            timelines,
            registerUrl,
            triggerType,
            averageSpeed,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: Race?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // A name is written for all fourteen keys, and they must match the options strings for the
        // output to read back through fromJson.
        writer.beginObject()
        writer.name("id")
        nonNullLongPrimitiveAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("start")
        zonedDateTimeAdapter.toJson(writer, value.start)
        writer.name("distance")
        nonNullDoublePrimitiveAdapter.toJson(writer, value.distance)
        writer.name("state")
        raceStateAdapter.toJson(writer, value.state)
        writer.name("sport")
        sportAdapter.toJson(writer, value.sport)
        writer.name("start_type")
        raceStartTypeAdapter.toJson(writer, value.startType)
        writer.name("statistics")
        raceStatsAdapter.toJson(writer, value.statistics)
        writer.name("route")
        routeAdapter.toJson(writer, value.route)
        writer.name("has_gps_timelines")
        booleanAdapter.toJson(writer, value.hasGpsTimelines)
        writer.name("timelines")
        nonNullListOfTimingLoopAdapter.toJson(writer, value.timelines)
        writer.name("register_url")
        nullableStringAdapter.toJson(writer, value.registerUrl)
        writer.name("trigger_type")
        passingTriggerTypeAdapter.toJson(writer, value.triggerType)
        writer.name("average_speed")
        nonNullDoublePrimitiveAdapter.toJson(writer, value.averageSpeed)
        writer.endObject()
    }
}
