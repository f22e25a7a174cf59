/*
 * Converts ListUpdate.Selfie to and from JSON with the keys id, image_url, editable and
 * published_from. editable may be left out, in which case the class's default applies. fromJson
 * records in a bit mask whether editable was supplied. If it was, fromJson calls the constructor
 * directly. If it was not, fromJson calls Kotlin's synthetic defaults constructor through
 * reflection, looked up once and cached in _constructorRef. toJson always writes all four fields
 * in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import json.JsonWriterHelper
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/** [JsonAdapter] for [ListUpdate.Selfie]. */
class ListUpdate_SelfieJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListUpdate.Selfie>() {

    val options: JsonReader.Options = JsonReader.Options.of("id", "image_url", "editable", "published_from")

    val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")

    val imageUrlAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "image_url")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "editable")

    val publishedFromAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "published_from")

    @Volatile
    var _constructorRef: Constructor<ListUpdate.Selfie>? = null

    override fun fromJson(reader: JsonReader): ListUpdate.Selfie {
        var id: Long? = null
        var imageUrl: String? = null
        // This false is only a placeholder. It reaches the object on the direct path once the key
        // has been read. Otherwise the mask bit makes the synthetic constructor use the declared
        // default.
        var editable = false
        var publishedFrom: ZonedDateTime? = null
        // -1 sets every bit, so each defaultable parameter starts as not supplied. Kotlin's
        // synthetic constructor uses the default for each parameter whose bit is still set.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image_url", "image_url", reader)
                // 0xfffffffb has every bit set except bit 2 (value 4), which is editable's
                // position as the third constructor parameter counted from zero.
                2 -> {
                    editable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("editable", "editable", reader)
                    // Clears the bit of the defaulted "editable" parameter
                    mask1 = mask1 and 0xfffffffb.toInt()
                }

                3 -> publishedFrom = publishedFromAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("published_from", "published_from", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If editable was present, -1 and 0xfffffffb gives 0xfffffffb and the plain constructor
        // runs. If editable was absent, mask1 stays -1 and the reflective path is taken.
        return if (mask1 == 0xfffffffb.toInt()) {
            ListUpdate.Selfie(
                id = id
                    ?: throw Util.missingProperty("id", "id", reader),
                imageUrl = imageUrl
                    ?: throw Util.missingProperty("image_url", "image_url", reader),
                editable = editable,
                publishedFrom = publishedFrom
                    ?: throw Util.missingProperty(
                        "published_from", "published_from",
                        reader
                    )
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<ListUpdate.Selfie>? = this._constructorRef
            if (localConstructor == null) {
                // The lookup needs the full synthetic signature: the four declared parameter
                // types, then an Int mask, then the DefaultConstructorMarker type.
                localConstructor = ListUpdate.Selfie::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType /* id */,
                    String::class.java,
                    Boolean::class.javaPrimitiveType /* editable */,
                    ZonedDateTime::class.java,
                    Int::class.javaPrimitiveType /* mask1 */,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this._constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter. Required fields are still checked on
            // this path, so an absent id throws missingProperty just as on the direct path.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                imageUrl ?: throw Util.missingProperty("image_url", "image_url", reader),
                editable,
                publishedFrom
                    ?: throw Util.missingProperty(
                        "published_from", "published_from",
                        reader
                    ),
                mask1,
                null
            )
        }
    }

    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, value_: ListUpdate.Selfie?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Writes the id value, then the name of the next field
        JsonWriterHelper.writeLongAndName(value_.id, longAdapter, writer, "image_url")
        // Only the value is written, because the helper already wrote the image_url name.
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("editable")
        // Writes the editable value, then the name of the next field
        JsonWriterHelper.writeBooleanAndName(value_.editable, booleanAdapter, writer, "published_from")
        // The published_from name came from writeBooleanAndName, so its value follows directly.
        publishedFromAdapter.toJson(writer, value_.publishedFrom)
        writer.endObject()
    }

    /**
     * 39 is the exact output length: 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("ListUpdate.Selfie")
        append(')')
    }
}
