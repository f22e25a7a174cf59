/*
 * Maps JSON objects to ListUpdate.General values and back with Moshi. fromJson walks the object
 * once, sending each recognised key through selectName to a typed delegate adapter and keeping the
 * results in local slots. It then checks the required fields and builds the object, while toJson
 * emits the six fields in a fixed order. image_url is the only optional field: it may be absent or
 * null and passes through as null. id, title, subtitle, sponsored and published_from are required
 * and reject explicit nulls. title and subtitle share one String adapter.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.ZonedDateTime
import json.JsonWriterHelper

/** [JsonAdapter] for [ListUpdate.General]. */
class ListUpdate_GeneralJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListUpdate.General>() {

    /**
     * Positions 0 to 5 in this list are the indices that the when branches in fromJson test, so
     * the list and the branches must change together.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id", "image_url", "title", "subtitle", "sponsored",
        "published_from"
    )

    val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")

    val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "image_url")

    val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "sponsored")

    val publishedFromAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "published_from")

    override fun fromJson(reader: JsonReader): ListUpdate.General {
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var subtitle: String? = null
        var sponsored: Boolean? = null
        var publishedFrom: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                // There is no null check here, so an explicit null and an absent key both leave
                // imageUrl null, which the constructor call below accepts.
                1 -> imageUrl = imageUrlAdapter.fromJson(reader)
                // title and subtitle use the non-null String adapter. A JSON null still reaches
                // the elvis and throws unexpectedNull, naming the field.
                2 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                3 -> subtitle = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)

                // If sponsored appears more than once, the last value read is kept.
                4 -> sponsored = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sponsored", "sponsored", reader)

                5 -> publishedFrom = publishedFromAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("published_from", "published_from", reader)

                -1 -> {
                    // selectName does not consume an unknown name, so the name and its value are
                    // both skipped before the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked in argument order. For example, an object holding only id
        // and title fails at subtitle with missingProperty.
        return ListUpdate.General(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl,
            title = title
                ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle
                ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            sponsored = sponsored
                ?: throw Util.missingProperty("sponsored", "sponsored", reader),
            publishedFrom = publishedFrom
                ?: throw Util.missingProperty(
                    "published_from", "published_from",
                    reader
                )
        )
    }

    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, value_: ListUpdate.General?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Writes the id value, then the name of the next field
        JsonWriterHelper.writeLongAndName(value_.id, longAdapter, writer, "image_url")
        // The helper above already wrote the image_url name, so only the value is written here.
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value_.subtitle)
        writer.name("sponsored")
        // Writes the sponsored value, then the name of the next field
        JsonWriterHelper.writeBooleanAndName(value_.sponsored, booleanAdapter, writer, "published_from")
        // The published_from name was emitted by writeBooleanAndName, so the value goes straight
        // after it.
        publishedFromAdapter.toJson(writer, value_.publishedFrom)
        writer.endObject()
    }

    /**
     * 40 matches the built string exactly: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("ListUpdate.General")
        append(')')
    }
}
