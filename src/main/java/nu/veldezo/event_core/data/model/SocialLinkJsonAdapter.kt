/*
 * Converts SocialLink objects to and from a JSON object with icon, name and url keys. name and url
 * are required non-null strings. icon goes through Moshi's adapter for Icon and may be null or
 * absent. Unknown keys are skipped, and toJson writes all three keys in order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import moshiutil.Util.missingProperty
import moshiutil.Util.unexpectedNull

class SocialLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocialLink>() {
    private val options = Options.of("icon", "name", "url")

    /**
     * The Icon shapes accepted here depend on the adapter Moshi supplies for Icon.
     */
    private val iconAdapter = moshi.adapter<Icon?>(Icon::class.java, emptySet(), "icon")
    /**
     * Reused for url, which is likewise a required string.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): SocialLink {
        reader.beginObject()

        var icon: Icon? = null
        var name: String? = null
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = iconAdapter.fromJson(reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                }

                2 -> {
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // icon is passed through unchecked, so an object without it still yields a link with a
        // null icon.
        return SocialLink(
            icon = icon,
            name = name ?: throw missingProperty("name", "name", reader),
            url = url ?: throw missingProperty("url", "url", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SocialLink?,
    ) {
        // Throws rather than write a null; wrap with nullSafe() to allow null values.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SocialLink)"
}
