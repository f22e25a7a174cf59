/*
 * Reads and writes ProfileQr as a JSON object with a required id and an optional pin, skipping any
 * other keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ProfileQrJsonAdapter (moshi: Moshi) : JsonAdapter<ProfileQr>() {
    /**
     * Index 0 is id and 1 is pin, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "pin")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE as Type, emptySet(), "id")

    private val pinAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pin")

    /**
     * A JSON null for id throws at once, while an absent id throws only after the object is
     * closed; an absent or null pin leaves pin null.
     */
    override fun fromJson(reader: JsonReader): ProfileQr {
        reader.beginObject()
        var id: Long? = null
        var pin: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // pin has no null check, and a repeated key keeps its last value.
                1 -> pin = this.pinAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // ProfileQr takes pin first, the reverse of the JSON name order.
        return ProfileQr(pin, id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value: ProfileQr?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("pin")
        // Both keys are always written, id before pin.
        this.pinAdapter.toJson(writer, value.pin)
        writer.endObject()
    }

    /**
     * The capacity 31 is the label's length.
     */
    override fun toString(): String {
        return StringBuilder(31).append("GeneratedJsonAdapter(ProfileQr)").toString()
    }
}
