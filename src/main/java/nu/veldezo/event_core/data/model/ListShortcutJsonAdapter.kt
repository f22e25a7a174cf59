/*
 * Converts a ListShortcut to and from a JSON object with the keys id, icon, type, title, subtitle
 * and url. id and type are required and must be non-null. icon and the three text fields are
 * optional and become null when missing. Values are collected into locals in one pass, and the
 * constructor runs only after the closing brace, once both required keys are confirmed.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ListShortcutJsonAdapter(moshi: Moshi) : JsonAdapter<ListShortcut>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "icon", "type", "title", "subtitle", "url")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(), "icon")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * This one nullable string adapter is shared by title, subtitle and url. type has its own
     * adapter and is checked for null after reading.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(").append("ListShortcut").append(')') }
    }

    override fun fromJson(reader: JsonReader): ListShortcut {
        var type: String? = null
        var id: Long? = null
        var icon: Icon? = null
        var title: String? = null
        var subtitle: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside options return -1 and have both name and value skipped. If a key
            // repeats, the last value wins.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.idAdapter.fromJson(reader)
                    // A present but null id or type fails immediately. An absent one is detected
                    // only after endObject.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> icon = this.iconAdapter.fromJson(reader)
                2 -> {
                    type = this.typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                3 -> title = this.stringAdapter.fromJson(reader)
                4 -> subtitle = this.stringAdapter.fromJson(reader)
                5 -> url = this.stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is checked before type, so an object missing both reports id. Example: {"id": 7,
        // "type": "selfie"} yields ListShortcut(7, null, "selfie", null, null, null).
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        val longValue: Long = id
        if (type != null) {
            return ListShortcut(longValue, icon, type, title, subtitle, url)
        }
        throw Util.missingProperty("type", "type", reader)
    }

    override fun toJson(writer: JsonWriter, value: ListShortcut?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, the nullable ones included, in the same order as options.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
