/*
 * Reads and writes ParticipantEvent as one JSON object, in the form Moshi's code generator
 * produces. fromJson matches keys by their index in options and skips unknown keys. It requires
 * both id and name to be present and non-null. toJson always writes id and then name.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ParticipantEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParticipantEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ParticipantEvent {
        var id: Long? = null
        var name: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives 0 for id, 1 for name and -1 for any other key. If a key appears
            // twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
            }
        }

        reader.endObject()

        // A missing key is reported only here, after the whole object has been read. An explicit
        // JSON null fails earlier, while it is read.
        return ParticipantEvent(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ParticipantEvent?) {
        // Null is refused here, so a caller that must write null has to wrap this adapter with
        // nullSafe().
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            longAdapter.toJson(writer, value.id)
            writer.name("name")
            stringAdapter.toJson(writer, value.name)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParticipantEvent)"
}
