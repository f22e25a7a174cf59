/*
 * Reads and writes Application as a JSON object with Moshi. id is required: if its delegate
 * returns null or the key never appears, a Moshi error naming id is thrown. link_store_android may
 * be absent and then stays null. Unknown keys are skipped, and toJson always writes both fields.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import moshiutil.Util

class ApplicationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Application>() {
    /**
     * Index 0 is id and index 1 is link_store_android, matching the branches in fromJson.
     */
    private val options: Options = Options.of("id", "link_store_android")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "link_store_android")

    override fun fromJson(reader: JsonReader): Application {
        var id: Long? = null
        var linkStoreAndroid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> linkStoreAndroid = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments let link_store_android come first. id is still checked here, so
        // {"link_store_android":"x"} on its own fails with missingProperty for id.
        return Application(
            link_store_android = linkStoreAndroid,
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Application?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("link_store_android")
        stringAdapter.toJson(writer, value.link_store_android)
        writer.endObject()
    }

    /**
     * The capacity 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for "Application"
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Application").append(')')
    }
}
