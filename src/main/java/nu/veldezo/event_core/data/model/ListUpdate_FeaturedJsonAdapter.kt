/*
 * Converts JSON objects to ListUpdate.Featured values and back with Moshi, using the keys id,
 * image_url, title, subtitle and published_from. fromJson matches each key against the options
 * table and decodes it with a delegate adapter into a local slot. Once the closing brace is read,
 * it builds the object. toJson writes the same five fields in a fixed order, whatever order they
 * were read in. One String adapter serves image_url, title and subtitle, because Moshi hands out
 * adapters by type rather than by field. Every field is required and must not be null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.ZonedDateTime
import json.JsonWriterHelper

/** [JsonAdapter] for [ListUpdate.Featured]. */
class ListUpdate_FeaturedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListUpdate.Featured>() {

    /**
     * Each name's position in this list is the index that selectName returns and that the when
     * branches in fromJson test, so reordering the names means renumbering the branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "image_url", "title", "subtitle", "published_from")

    val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")

    val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "image_url")

    val publishedFromAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "published_from")

    override fun fromJson(reader: JsonReader): ListUpdate.Featured {
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var subtitle: String? = null
        var publishedFrom: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Keys may arrive in any order, and a repeated key overwrites the earlier value.
                // An explicit JSON null throws unexpectedNull instead of leaving the slot empty.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> imageUrl = imageUrlAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image_url", "image_url", reader)

                2 -> title = imageUrlAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                3 -> subtitle = imageUrlAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)

                4 -> publishedFrom = publishedFromAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("published_from", "published_from", reader)

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its slot null, which throws missingProperty here
        // instead of building a partial object.
        return ListUpdate.Featured(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl
                ?: throw Util.missingProperty("image_url", "image_url", reader),
            title = title
                ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle
                ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            publishedFrom = publishedFrom
                ?: throw Util.missingProperty(
                    "published_from", "published_from",
                    reader
                )
        )
    }

    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, value_: ListUpdate.Featured?) {
        if (value_ == null) {
            // Null values are left to a nullSafe wrapper, so this adapter only ever writes a whole
            // object.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Writes the id value, then the name of the next field
        JsonWriterHelper.writeLongAndName(value_.id, longAdapter, writer, "image_url")
        // The helper has already emitted the image_url name, so only the value follows.
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("title")
        imageUrlAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        imageUrlAdapter.toJson(writer, value_.subtitle)
        writer.name("published_from")
        publishedFromAdapter.toJson(writer, value_.publishedFrom)
        writer.endObject()
    }

    /**
     * A capacity of 41 is the exact output length: 21 characters for the prefix, 19 for the type
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("ListUpdate.Featured")
        append(')')
    }
}
