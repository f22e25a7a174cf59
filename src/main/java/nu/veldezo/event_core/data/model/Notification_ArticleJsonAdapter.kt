/*
 * Converts a Notification.Article to and from a JSON object with snake_case keys. Reading walks
 * the object once, matches each name against a fixed option list and stores each value in a
 * nullable local. Only after the object closes does it check that id, title, message, article_id
 * and created_at were seen. Writing emits all eight keys in a fixed order, and nested values go
 * through adapters fetched from the Moshi instance at construction.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import Va.Util.missingProperty
import Va.Util.unexpectedNull
import java.time.ZonedDateTime

class Notification_ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Notification.Article>() {
    /**
     * Each name's position here is the index that selectName returns, so the when branches below
     * must be renumbered if this list changes. For example, "article_id" yields 4.
     */
    private val options = JsonReader.Options.of(
        "id", "image_url", "title", "message", "article_id", "created_at", "read_at",
        "click_target_data",
    )
    /**
     * Adapter for primitive long, shared by id and article_id.
     */
    private val idAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val imageUrlAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "image_url")
    /**
     * Also used for message, since both fields are non-null strings.
     */
    private val titleAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val createdAtAdapter =
        moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "created_at")
    private val readAtAdapter =
        moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "read_at")
    private val clickTargetDataAdapter = moshi.adapter<ClickTargetData?>(
        ClickTargetData::class.java,
        emptySet(),
        "click_target_data",
    )

    override fun fromJson(reader: JsonReader): Notification.Article {
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var message: String? = null
        var articleId: Long? = null
        var createdAt: ZonedDateTime? = null
        var readAt: ZonedDateTime? = null
        var clickTargetData: ClickTargetData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated in the input, it is read again and the later value overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once with unexpectedNull. An
                // absent key is only caught after the loop.
                0 -> id =
                    idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)

                // Optional fields accept null and also stay null when the key is missing.
                1 -> imageUrl = imageUrlAdapter.fromJson(reader)

                2 -> title =
                    titleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)

                3 -> message = titleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("message", "message", reader)

                4 -> articleId = idAdapter.fromJson(reader)
                    ?: throw unexpectedNull("article_id", "article_id", reader)

                5 -> createdAt = createdAtAdapter.fromJson(reader)
                    ?: throw unexpectedNull("created_at", "created_at", reader)

                6 -> readAt = readAtAdapter.fromJson(reader)

                7 -> clickTargetData = clickTargetDataAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Names outside the option list, including category, land here and are dropped
                    // together with their value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared, which raises
        // missingProperty naming that JSON key.
        return Notification.Article(
            id = id ?: throw missingProperty("id", "id", reader),
            imageUrl = imageUrl,
            title = title ?: throw missingProperty("title", "title", reader),
            message = message ?: throw missingProperty("message", "message", reader),
            articleId = articleId ?: throw missingProperty("article_id", "article_id", reader),
            createdAt = createdAt ?: throw missingProperty("created_at", "created_at", reader),
            readAt = readAt,
            clickTargetData = clickTargetData,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Notification.Article?) {
        if (value_ == null) {
            // Null is rejected rather than written, so callers who want a JSON null must use the
            // nullSafe wrapper the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is named unconditionally in option-list order. How a null optional value
        // appears is left to its adapter and the writer.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("message")
        titleAdapter.toJson(writer, value_.message)
        writer.name("article_id")
        idAdapter.toJson(writer, value_.articleId)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value_.createdAt)
        writer.name("read_at")
        readAtAdapter.toJson(writer, value_.readAt)
        writer.name("click_target_data")
        clickTargetDataAdapter.toJson(writer, value_.clickTargetData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Notification.Article)"
}
