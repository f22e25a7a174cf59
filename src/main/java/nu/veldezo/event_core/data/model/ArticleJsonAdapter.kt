/*
 * Converts Article objects to and from JSON objects keyed by the snake_case names in options.
 * fromJson collects values into local nullable holders in whatever key order the input uses. It
 * rejects an explicit null for a non-nullable field as soon as that field is read, and it skips
 * unknown keys. After the object closes, it throws for the first required key that never appeared.
 * toJson writes all eleven keys in a fixed order through sub-adapters, which are looked up from
 * the Moshi instance once at construction and then reused.
 */
package nu.veldezo.event_core.data.model

import M.DispatchHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import Va.JsonAdapterFactory
import java.time.ZonedDateTime

class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {

    override fun toString(): String = "GeneratedJsonAdapter(Article)"

    /**
     * Key order fixes the indices matched in fromJson, from id at 0 to sponsored at 10, so
     * inserting or reordering a name means renumbering the when branches.
     */
    private val options: DispatchHolder = DispatchHolder.fromStrings("id", "type", "image_url", "title", "subtitle", "contents", "btn_text", "btn_url", "published_from", "featured", "sponsored")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "id")

    private val articleTypeAdapter = moshi.adapter<ArticleType>(ArticleType::class.java, emptySet(), "type")

    /**
     * Shared by image_url, btn_text and btn_url. These are the only keys whose JSON null is kept,
     * which is why their reads have no null check.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "image_url")

    /**
     * Shared by title, subtitle and contents; each read is still followed by a null check.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val zonedDateTimeAdapter = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "published_from")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "featured")
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): Article {
        var id: Long? = null
        var featured: Boolean? = null
        var sponsored: Boolean? = null
        var type: ArticleType? = null
        var imageUrl: String? = null
        var title: String? = null
        var subtitle: String? = null
        var contents: String? = null
        var btnText: String? = null
        var btnUrl: String? = null
        var publishedFrom: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val booleanAdapter = booleanAdapter
            val stringAdapter = stringAdapter
            val nullableStringAdapter = nullableStringAdapter
            // A repeated key is read again, and its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) 
                    // Fails on an explicit null immediately, before the rest of the object is
                    // read.
                    if (id == null) throw JsonAdapterFactory.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    type = articleTypeAdapter.fromJson(reader) 
                    if (type == null) throw JsonAdapterFactory.unexpectedNull("type", "type", reader)
                }

                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> {
                    title = stringAdapter.fromJson(reader) 
                    if (title == null) throw JsonAdapterFactory.unexpectedNull("title", "title", reader)
                }

                4 -> {
                    subtitle = stringAdapter.fromJson(reader) 
                    if (subtitle == null) throw JsonAdapterFactory.unexpectedNull("subtitle", "subtitle", reader)
                }

                5 -> {
                    contents = stringAdapter.fromJson(reader) 
                    if (contents == null) throw JsonAdapterFactory.unexpectedNull("contents", "contents", reader)
                }

                6 -> btnText = nullableStringAdapter.fromJson(reader)
                7 -> btnUrl = nullableStringAdapter.fromJson(reader)
                8 -> {
                    publishedFrom = zonedDateTimeAdapter.fromJson(reader) 
                    if (publishedFrom == null) throw JsonAdapterFactory.unexpectedNull("published_from", "published_from", reader)
                }

                9 -> {
                    featured = booleanAdapter.fromJson(reader) 
                    if (featured == null) throw JsonAdapterFactory.unexpectedNull("featured", "featured", reader)
                }

                10 -> {
                    sponsored = booleanAdapter.fromJson(reader) 
                    if (sponsored == null) throw JsonAdapterFactory.unexpectedNull("sponsored", "sponsored", reader)
                }

                -1 -> {
                    // For an unknown key, the name and its whole value, nested objects and arrays
                    // included, are consumed so the loop lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // Required keys are checked in this fixed order after the object is closed, so when
        // several are missing the error names id before type, and so on.
        if (id == null) throw JsonAdapterFactory.missingProperty("id", "id", reader)
        if (type == null) throw JsonAdapterFactory.missingProperty("type", "type", reader)
        if (title == null) throw JsonAdapterFactory.missingProperty("title", "title", reader)
        if (subtitle == null) throw JsonAdapterFactory.missingProperty("subtitle", "subtitle", reader)
        if (contents == null) throw JsonAdapterFactory.missingProperty("contents", "contents", reader)
        if (publishedFrom == null) throw JsonAdapterFactory.missingProperty("published_from", "published_from", reader)
        if (featured == null) throw JsonAdapterFactory.missingProperty("featured", "featured", reader)
        if (sponsored == null) throw JsonAdapterFactory.missingProperty("sponsored", "sponsored", reader)
        return Article(
            id = id,
            type = type,
            image_url = imageUrl,
            title = title,
            subtitle = subtitle,
            contents = contents,
            btn_text = btnText,
            btn_url = btnUrl,
            published_from = publishedFrom,
            featured = featured,
            sponsored = sponsored,
        )
    }

    /**
     * A null Article throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Article?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, nulls included. Whether the three nullable strings appear as JSON
        // null or are dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("type")
        articleTypeAdapter.toJson(writer, value_.type)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.image_url)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("contents")
        stringAdapter.toJson(writer, value_.contents)
        writer.name("btn_text")
        nullableStringAdapter.toJson(writer, value_.btn_text)
        writer.name("btn_url")
        nullableStringAdapter.toJson(writer, value_.btn_url)
        writer.name("published_from")
        zonedDateTimeAdapter.toJson(writer, value_.published_from)
        writer.name("featured")
        booleanAdapter.toJson(writer, value_.featured)
        writer.name("sponsored")
        booleanAdapter.toJson(writer, value_.sponsored)
        writer.endObject()
    }
}
