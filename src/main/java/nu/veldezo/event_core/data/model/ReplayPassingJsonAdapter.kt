/*
 * Converts ReplayPassing objects to and from a JSON object with snake_case keys, one per
 * constructor property. Each property gets a Moshi adapter fetched once at construction. fromJson
 * stores each key's decoded value in a local and builds the model only after the object closes. So
 * a required key that never appeared fails with a missing-property error, while one sent as null
 * fails as soon as it is read. toJson writes all eight keys in a fixed order with the same
 * adapters. Only participant_avatar_url may be absent or null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import moshiutil.Util.missingProperty
import moshiutil.Util.unexpectedNull
import java.time.Duration

class ReplayPassingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReplayPassing>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep this order; inserting a name shifts every later index.
     */
    private val options = Options.of(
        "participant_id",
        "participant_name",
        "participant_avatar_url",
        "time_since_start",
        "timeline_id",
        "timeline_path_index",
        "timeline_type",
        "speed",
    )

    /**
     * Also decodes and encodes timeline_id, since that key holds a Long as well.
     */
    private val participantIdAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "participant_id",
    )

    private val participantNameAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "participant_name",
    )

    /**
     * The only adapter whose result may be null, so an absent avatar URL and a JSON null both
     * leave the property null.
     */
    private val participantAvatarUrlAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "participant_avatar_url",
    )

    private val timeSinceStartAdapter = moshi.adapter<Duration>(
        Duration::class.java,
        emptySet(),
        "time_since_start",
    )

    private val timelinePathIndexAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "timeline_path_index",
    )

    private val timelineTypeAdapter = moshi.adapter<TimingLoopType>(
        TimingLoopType::class.java,
        emptySet(),
        "timeline_type",
    )

    private val speedAdapter = moshi.adapter<Double>(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "speed",
    )

    override fun fromJson(reader: JsonReader): ReplayPassing {
        // Each local starts null so that, after the loop, null means the key never appeared; a
        // duplicate key simply overwrites the earlier value.
        var participantId: Long? = null
        var participantName: String? = null
        var participantAvatarUrl: String? = null
        var timeSinceStart: Duration? = null
        var timelineId: Long? = null
        var timelinePathIndex: Int? = null
        var timelineType: TimingLoopType? = null
        var speed: Double? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 without
            // consuming the name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped name then value, so extra fields are ignored
                    // instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    participantId = participantIdAdapter.fromJson(reader)
                        ?: throw unexpectedNull("participant_id", "participant_id", reader)
                }

                1 -> {
                    participantName = participantNameAdapter.fromJson(reader)
                        ?: throw unexpectedNull("participant_name", "participant_name", reader)
                }

                2 -> {
                    participantAvatarUrl = participantAvatarUrlAdapter.fromJson(reader)
                }

                3 -> {
                    timeSinceStart = timeSinceStartAdapter.fromJson(reader)
                        ?: throw unexpectedNull("time_since_start", "time_since_start", reader)
                }

                4 -> {
                    timelineId = participantIdAdapter.fromJson(reader)
                        ?: throw unexpectedNull("timeline_id", "timeline_id", reader)
                }

                5 -> {
                    timelinePathIndex = timelinePathIndexAdapter.fromJson(reader)
                        ?: throw unexpectedNull("timeline_path_index", "timeline_path_index", reader)
                }

                6 -> {
                    timelineType = timelineTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("timeline_type", "timeline_type", reader)
                }

                7 -> {
                    speed = speedAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "speed",
                        "speed",
                        reader,
                    )
                }
            }
        }

        // Runs only after the loop has consumed every key, leaving the reader positioned after
        // this object.
        reader.endObject()

        // Required fields are checked here, after reading, so key order in the JSON does not
        // matter; with several missing, the first in argument order is the one reported.
        return ReplayPassing(
            participant_id = participantId ?: throw missingProperty("participant_id", "participant_id", reader),
            participant_name = participantName ?: throw missingProperty("participant_name", "participant_name", reader),
            participant_avatar_url = participantAvatarUrl,
            time_since_start = timeSinceStart
                ?: throw missingProperty("time_since_start", "time_since_start", reader),
            timeline_id = timelineId ?: throw missingProperty("timeline_id", "timeline_id", reader),
            timeline_path_index = timelinePathIndex ?: throw missingProperty(
                "timeline_path_index",
                "timeline_path_index",
                reader,
            ),
            timeline_type = timelineType ?: throw missingProperty("timeline_type", "timeline_type", reader),
            speed = speed ?: throw missingProperty("speed", "speed", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReplayPassing?,
    ) {
        // A null value cannot be written as an object; callers needing null output must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are emitted in this order no matter how they were read; the avatar URL is passed
        // even when null and the writer decides whether that entry appears.
        writer.beginObject()

        writer.name("participant_id")
        participantIdAdapter.toJson(writer, value.participant_id)
        writer.name("participant_name")
        participantNameAdapter.toJson(writer, value.participant_name)
        writer.name("participant_avatar_url")
        participantAvatarUrlAdapter.toJson(writer, value.participant_avatar_url)
        writer.name("time_since_start")
        timeSinceStartAdapter.toJson(writer, value.time_since_start)
        writer.name("timeline_id")
        participantIdAdapter.toJson(writer, value.timeline_id)
        writer.name("timeline_path_index")
        timelinePathIndexAdapter.toJson(writer, value.timeline_path_index)
        writer.name("timeline_type")
        timelineTypeAdapter.toJson(writer, value.timeline_type)
        writer.name("speed")
        speedAdapter.toJson(writer, value.speed)

        writer.endObject()
    }

    override fun toString(): String {
        // 35 is only the builder's initial capacity, not a limit on the label's length.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("ReplayPassing").append(')')
        }
    }
}
