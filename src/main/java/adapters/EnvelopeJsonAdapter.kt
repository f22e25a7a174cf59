package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * The adapter of an @Enveloped value: the value travels inside an envelope object under "data"
 * ({"data": value}); other members of the envelope are skipped. [kind] 1 is this envelope.
 */
class EnvelopeJsonAdapter(private val kind: Int, private val delegate: JsonAdapter<Any>) : JsonAdapter<Any>() {

    override fun fromJson(reader: JsonReader): Any? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Any>()
        var value: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == "data") value = delegate.fromJson(reader) else reader.skipValue()
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        writer.beginObject().name("data")
        delegate.toJson(writer, value)
        writer.endObject()
    }

    override fun toString() = "JsonAdapter(Enveloped $kind)"
}
