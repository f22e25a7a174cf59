/*
 * Converts a TimingLoop to and from a JSON object with ten keys, using one sub-adapter per value
 * type, several of them shared between keys. Reading stores each key in a nullable local. Id,
 * name, type, latitude and longitude are required, and path_index may be null or absent. The last
 * four keys record their presence in an int mask because the data class gives them defaults. If
 * all four defaulted keys appeared, the primary constructor is called; otherwise a cached
 * reflective default-arguments constructor fills the missing ones. Writing emits all ten keys in
 * option order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonWriterHelper
import jsoninternal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class TimingLoopJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimingLoop>() {

    /**
     * Option indices 0 to 9 follow this order and match the when branches; mask bit n refers to
     * index n, so reordering shifts both.
     */
    private val options: Options = Options.of(
        "id",
        "name",
        "type",
        "latitude",
        "longitude",
        "path_index",
        "distance_from_start",
        "is_hidden",
        "should_wait",
        "is_gps"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )
    private val timingLoopTypeAdapter: JsonAdapter<TimingLoopType> = moshi.adapter(
        TimingLoopType::class.java,
        emptySet(),
        "type"
    )
    /**
     * Reads and writes latitude, longitude and distance_from_start alike.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "latitude"
    )
    /**
     * Uses the boxed Integer type so path_index can be null; the constructor lookup below names
     * the same boxed type for it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "path_index"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "is_hidden"
    )

    @Volatile
    private var constructorRef: Constructor<TimingLoop>? = null

    override fun fromJson(reader: JsonReader): TimingLoop {
        reader.beginObject()
        // Only bits 6 to 9, for distance_from_start, is_hidden, should_wait and is_gps, are ever
        // cleared; required keys are checked separately, not through the mask.
        var mask0 = -1
        var id: Long? = null
        var name: String? = null
        var type: TimingLoopType? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var pathIndex: Int? = null
        // These start values match TimingLoop's defaults of 0.0 and false; on the reflective path
        // they are passed but ignored wherever their bit is still set, since the constructor
        // applies its defaults there.
        var distanceFromStart: Double? = 0.0
        var isHidden: Boolean? = false
        var shouldWait: Boolean? = false
        var isGps: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }

                2 -> {
                    type = timingLoopTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }

                3 -> {
                    latitude = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                }

                4 -> {
                    longitude = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                }

                // A JSON null is accepted for path_index; unlike the other keys it is neither
                // required nor tracked in the mask.
                5 -> pathIndex = nullableIntAdapter.fromJson(reader)
                6 -> {
                    distanceFromStart = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("distance_from_start", "distance_from_start", reader)
                    // An explicit JSON null here fails even though the parameter has a default;
                    // only an absent key falls back to 0.0.
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    isHidden = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_hidden", "is_hidden", reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    shouldWait = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("should_wait", "should_wait", reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    isGps = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_gps", "is_gps", reader)
                    mask0 = mask0 and 512.inv()
                }
            }
        }
        reader.endObject()
        // -961 is -1 with bits 6 to 9 (64+128+256+512 = 960) cleared. Example: a loop without
        // is_gps clears only 64, 128 and 256, giving -449, so it takes the reflective path and
        // is_gps becomes false.
        return if (mask0 == -961) {
            // All required non-primitive parameters are provided, invoke the primary constructor directly.
            TimingLoop(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                path_index = pathIndex,
                distance_from_start = distanceFromStart!!,
                is_hidden = isHidden!!,
                should_wait = shouldWait!!,
                is_gps = isGps!!
            )
        } else {
            val localConstructor = this.constructorRef ?: run {
                // Mirrors the synthetic constructor's signature: the ten parameters with primitive
                // double and boolean types and boxed Integer for path_index, then the int mask and
                // the marker class. Any change to TimingLoop's constructor must be copied here.
                val constructorParams = arrayOf<Class<*>>(
                    Long::class.java,
                    String::class.java,
                    TimingLoopType::class.java,
                    Double::class.java,
                    Double::class.java,
                    Int::class.javaObjectType,
                    Double::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                TimingLoop::class.java.getDeclaredConstructor(*constructorParams)
                    .also { this.constructorRef = it }
            }
            val params = arrayOfNulls<Any>(12)
            // The required checks repeat on this path because the mask says nothing about them; a
            // missing id throws before the constructor runs.
            params[0] = id ?: throw Util.missingProperty("id", "id", reader)
            params[1] = name ?: throw Util.missingProperty("name", "name", reader)
            params[2] = type ?: throw Util.missingProperty("type", "type", reader)
            params[3] = latitude ?: throw Util.missingProperty("latitude", "latitude", reader)
            params[4] = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
            params[5] = pathIndex
            params[6] = distanceFromStart
            params[7] = isHidden
            params[8] = shouldWait
            params[9] = isGps
            // Slot 10 carries the mask and slot 11 the null marker argument.
            params[10] = mask0
            params[11] = null
            localConstructor.newInstance(*params)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TimingLoop?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        JsonWriterHelper.writeLongThenName(value_.id, longAdapter, writer, "name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        timingLoopTypeAdapter.toJson(writer, value_.type)
        writer.name("latitude")
        // One double adapter, under this local name, writes latitude, longitude and
        // distance_from_start. Each helper call also writes the next key's name, so no writer.name
        // call precedes longitude, path_index or is_hidden.
        val latitudeAdapter = doubleAdapter
        JsonWriterHelper.writeDoubleThenName(
            value_.latitude,
            latitudeAdapter,
            writer,
            "longitude"
        )
        JsonWriterHelper.writeDoubleThenName(
            value_.longitude,
            latitudeAdapter,
            writer,
            "path_index"
        )
        nullableIntAdapter.toJson(writer, value_.path_index)
        writer.name("distance_from_start")
        JsonWriterHelper.writeDoubleThenName(
            value_.distance_from_start,
            latitudeAdapter,
            writer,
            "is_hidden"
        )
        // Likewise, one boolean adapter writes all three flags, with the helper naming should_wait
        // and is_gps.
        val hiddenAdapter = booleanAdapter
        JsonWriterHelper.writeBooleanThenName(
            value_.is_hidden,
            hiddenAdapter,
            writer,
            "should_wait"
        )
        JsonWriterHelper.writeBooleanThenName(
            value_.should_wait,
            hiddenAdapter,
            writer,
            "is_gps"
        )
        // is_gps comes last, so it is written directly with no following name.
        hiddenAdapter.toJson(writer, value_.is_gps)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TimingLoop").append(')')
    }
}
