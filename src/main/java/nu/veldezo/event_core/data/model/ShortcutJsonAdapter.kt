/*
 * Converts Shortcut objects to and from JSON keyed id, name, subtitle, description, btn_url and
 * btn_text. fromJson collects keys in any order and skips unknown ones. After the loop it requires
 * id, name and subtitle, while the three optional strings stay null when absent or null. toJson
 * writes all six keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import moshiutil.Util.missingProperty
import moshiutil.Util.unexpectedNull

class ShortcutJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Shortcut>() {
    /**
     * The when in fromJson relies on these positions, from 0 for id through 5 for btn_text.
     */
    private val options =
        Options.of("id", "name", "subtitle", "description", "btn_url", "btn_text")

    private val idAdapter =
        moshi.adapter<Long>(java.lang.Long.TYPE, emptySet(), "id")
    /**
     * One non-null String adapter serves both name and subtitle.
     */
    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "name")
    /**
     * Used for description, btn_url and btn_text; a JSON null yields null instead of an error.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): Shortcut {
        reader.beginObject()

        var id: Long? = null
        var name: String? = null
        var subtitle: String? = null
        var description: String? = null
        var btnUrl: String? = null
        var btnText: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null required value fails here; an absent one fails later,
                    // when the object is built.
                    id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                }

                2 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subtitle", "subtitle", reader)
                }

                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    btnUrl = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    btnText = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both name and
                    // value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Checks run in argument order, so with id and name both missing the error names id.
        return Shortcut(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            subtitle = subtitle ?: throw missingProperty("subtitle", "subtitle", reader),
            description = description,
            btn_url = btnUrl,
            btn_text = btnText,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Shortcut?,
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("btn_url")
        nullableStringAdapter.toJson(writer, value.btn_url)
        writer.name("btn_text")
        nullableStringAdapter.toJson(writer, value.btn_text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Shortcut)"
}
