/*
 * Converts a Notification.General to and from a JSON object with snake_case keys. Reading collects
 * each recognised value into a nullable local in one pass. The object is built only once the whole
 * JSON object has been consumed, so required fields may appear in any order. Writing emits all
 * seven keys in a fixed order through adapters taken from the Moshi instance at construction.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import Va.Util.missingProperty
import Va.Util.unexpectedNull
import java.time.ZonedDateTime

class Notification_GeneralJsonAdapter(moshi: Moshi) : JsonAdapter<Notification.General>() {
    /**
     * This list has no article_id, so created_at sits at index 4, read_at at 5 and
     * click_target_data at 6. The when branches depend on these positions.
     */
    private val options = JsonReader.Options.of(
        "id", "image_url", "title", "message", "created_at", "read_at",
        "click_target_data",
    )
    private val idAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val imageUrlAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "image_url")
    /**
     * Reused for message as well.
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

    override fun fromJson(reader: JsonReader): Notification.General {
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var message: String? = null
        var createdAt: ZonedDateTime? = null
        var readAt: ZonedDateTime? = null
        var clickTargetData: ClickTargetData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key given as JSON null throws unexpectedNull immediately, with the
                // field and key names.
                0 -> id =
                    idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)

                // An image_url of null and a missing image_url key both leave imageUrl null.
                1 -> imageUrl = imageUrlAdapter.fromJson(reader)

                2 -> title =
                    titleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)

                3 -> message = titleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("message", "message", reader)

                4 -> createdAt = createdAtAdapter.fromJson(reader)
                    ?: throw unexpectedNull("created_at", "created_at", reader)

                5 -> readAt = readAtAdapter.fromJson(reader)

                6 -> clickTargetData = clickTargetDataAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys, including category, are skipped, so added fields in the input
                    // do not break reading.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input with id, title and created_at but no message reaches here with
        // message still null and throws missingProperty for message.
        return Notification.General(
            id = id ?: throw missingProperty("id", "id", reader),
            imageUrl = imageUrl,
            title = title ?: throw missingProperty("title", "title", reader),
            message = message ?: throw missingProperty("message", "message", reader),
            createdAt = createdAt ?: throw missingProperty("created_at", "created_at", reader),
            readAt = readAt,
            clickTargetData = clickTargetData,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Notification.General?) {
        // A null value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven names are written every time, in this order.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("message")
        titleAdapter.toJson(writer, value_.message)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value_.createdAt)
        writer.name("read_at")
        readAtAdapter.toJson(writer, value_.readAt)
        writer.name("click_target_data")
        clickTargetDataAdapter.toJson(writer, value_.clickTargetData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Notification.General)"
}
