/*
 * Converts Links to and from JSON objects in the same way as the Images adapter. Both fields go
 * through one String adapter, and absent or null keys leave them null. Unknown keys are skipped,
 * and writing emits next and then previous.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinksJsonAdapter(moshi: Moshi) : JsonAdapter<Links>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("next", "previous")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next")

    override fun fromJson(reader: JsonReader): Links {
        var next: String? = null
        var previous: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is next and 1 is previous, matching the order given to Options.of; any other
            // key gives -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> next = stringAdapter.fromJson(reader)
                1 -> previous = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Links(
            next = next,
            previous = previous
        )
    }

    override fun toJson(writer: JsonWriter, value: Links?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next")
        stringAdapter.toJson(writer, value.next)
        writer.name("previous")
        stringAdapter.toJson(writer, value.previous)
        writer.endObject()
    }

    /**
     * 21 + 5 + 1 = 27, the exact length of GeneratedJsonAdapter(Links).
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Links").append(')')
    }
}
