/*
 * Converts GpsPingEntity to and from a JSON object with Moshi, field by field. Construction
 * resolves one delegate adapter per value type from the given Moshi instance. fromJson matches
 * each key against the options table by index, collects the values into nullable locals and then
 * builds the entity. toJson writes all eight fields in one fixed order. Every field is required: a
 * null from a delegate and an absent key each raise a Moshi error naming the field, while keys
 * outside the table are skipped.
 */
package nu.veldezo.event_core.data.db.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import moshiutil.Util
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant

class GpsPingEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GpsPingEntity>() {
    /**
     * Each name's position here is the index selectName returns, so this list must stay in step
     * with branches 0 to 7 in fromJson; for example, "speed" is index 5.
     */
    private val options: Options =
        Options.of(
            "id",
            "userId",
            "participant",
            "latitude",
            "longitude",
            "speed",
            "timestamp",
            "distanceFromStart",
        )

    /**
     * One adapter per value type is shared by every field of that type, which is why doubleAdapter
     * also serves longitude and distanceFromStart even though it is created with the name
     * "latitude".
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "userId")

    private val participantAdapter: JsonAdapter<Participant> =
        moshi.adapter<Participant>(Participant::class.java, emptySet(), "participant")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter<Float>(Float::class.javaPrimitiveType!!, emptySet(), "speed")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "timestamp")

    /**
     * Keys may arrive in any order. Each value waits in a nullable local, and a key that appears
     * twice keeps its last value because each branch simply overwrites.
     */
    override fun fromJson(reader: JsonReader): GpsPingEntity {
        var id: Long? = null
        var userId: String? = null
        var participant: Participant? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var speed: Float? = null
        var timestamp: ZonedDateTime? = null
        var distanceFromStart: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key; the last
            // branch skips that key with its value, so unknown fields never fail the parse.
            when (reader.selectName(options)) {
                // If the delegate returns null for a key that is present, the elvis throws
                // unexpectedNull naming the field instead of storing null.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId",
                    "userId",
                    reader
                )
                2 -> participant = participantAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "participant",
                    "participant",
                    reader
                )
                3 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "latitude",
                    "latitude",
                    reader
                )
                4 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "longitude",
                    "longitude",
                    reader
                )
                5 -> speed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "speed",
                    "speed",
                    reader
                )
                6 -> timestamp = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timestamp",
                    "timestamp",
                    reader
                )
                7 -> distanceFromStart = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "distanceFromStart",
                    "distanceFromStart",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, and missingProperty names
        // it. Arguments are checked in order, so an object with only id and userId fails on
        // participant.
        return GpsPingEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            participant = participant ?: throw Util.missingProperty(
                "participant",
                "participant",
                reader
            ),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            speed = speed ?: throw Util.missingProperty("speed", "speed", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            distanceFromStart = distanceFromStart ?: throw Util.missingProperty(
                "distanceFromStart",
                "distanceFromStart",
                reader
            ),
        )
    }

    /**
     * A null entity is refused outright; nullable values have to go through this adapter's
     * nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: GpsPingEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always carries all eight names in declaration order, whatever key order fromJson
        // accepted, so a round trip can reorder keys and drops unknown ones.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("participant")
        participantAdapter.toJson(writer, value.participant)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("speed")
        floatAdapter.toJson(writer, value.speed)
        writer.name("timestamp")
        zonedDateTimeAdapter.toJson(writer, value.timestamp)
        writer.name("distanceFromStart")
        doubleAdapter.toJson(writer, value.distanceFromStart)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 13 for "GpsPingEntity" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GpsPingEntity").append(')')
    }
}
