/*
 * Converts Images to and from JSON objects. Reading walks the object key by key, keeps the last
 * value seen for each known key and skips unknown ones. It then builds Images, so a missing key
 * just leaves that field null. Writing always emits both keys in a fixed order.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<Images>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("thumbnail", "280x280")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "thumbnail")

    override fun fromJson(reader: JsonReader): Images {
        var thumbnail: String? = null
        var x280: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key in options (0 for thumbnail, 1 for 280x280)
            // or -1 for any other key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                0 -> thumbnail = stringAdapter.fromJson(reader)
                1 -> x280 = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Images(
            thumbnail = thumbnail,
            x280 = x280
        )
    }

    override fun toJson(writer: JsonWriter, value: Images?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("280x280")
        stringAdapter.toJson(writer, value.x280)
        writer.endObject()
    }

    /**
     * The capacity is the exact length of GeneratedJsonAdapter(Images): 21 + 6 + 1 = 28
     * characters.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Images").append(')')
    }
}
