/*
 * Converts an OfficialResults notification between a JSON object and its Kotlin object, in both
 * directions. The constructor resolves one child adapter per property from the given Moshi.
 * fromJson and toJson then hand each field's value to the matching child adapter. fromJson gathers
 * fields in any order into local nullable slots and checks the required ones only after the
 * closing brace. So id, title and created_at must be present and non-null, while image_url,
 * read_at and click_target_data may be absent or null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Notification.OfficialResults

public final class Notification_OfficialResultsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OfficialResults>() {
  /**
   * The index of each name must match the branches in fromJson: "id" is 0 and "click_target_data"
   * is 5. Reordering this list without changing the when would send values into the wrong field.
   */
  private val options: Options = Options.of("id", "image_url", "title", "created_at", "read_at",
      "click_target_data")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "image_url")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Moshi has no built-in adapter for java.time types, so the Moshi passed in must have one
   * registered for ZonedDateTime, or construction fails here.
   */
  private val createdAtAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "created_at")

  private val readAtAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "read_at")

  private val clickTargetDataAdapter: JsonAdapter<ClickTargetData?> =
      moshi.adapter(ClickTargetData::class.java, emptySet(), "click_target_data")

  public override fun toString(): String = "GeneratedJsonAdapter(Notification.OfficialResults)"

  public override fun fromJson(reader: JsonReader): OfficialResults {
    var id: Long? = null
    var imageUrl: String? = null
    var title: String? = null
    var createdAt: ZonedDateTime? = null
    var readAt: ZonedDateTime? = null
    var clickTargetData: ClickTargetData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for any name not in options. If a key repeats, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once through unexpectedNull. An
        // absent field is caught only after the loop, through missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> imageUrl = imageUrlAdapter.fromJson(reader)
        2 -> title = titleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        3 -> createdAt = createdAtAdapter.fromJson(reader) ?:
            throw unexpectedNull("created_at", "created_at", reader)
        4 -> readAt = readAtAdapter.fromJson(reader)
        5 -> clickTargetData = clickTargetDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OfficialResults(
        id = id ?: throw missingProperty("id", "id", reader),
        imageUrl = imageUrl,
        title = title ?: throw missingProperty("title", "title", reader),
        createdAt = createdAt ?: throw missingProperty("created_at", "created_at", reader),
        readAt = readAt,
        clickTargetData = clickTargetData
    )
  }

  /**
   * Every property is written, nullable ones included; whether a null value shows up in the output
   * depends on the writer's null-serialization setting.
   */
  public override fun toJson(writer: JsonWriter, `value`: OfficialResults?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("image_url")
    imageUrlAdapter.toJson(writer, value.imageUrl)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("created_at")
    createdAtAdapter.toJson(writer, value.createdAt)
    writer.name("read_at")
    readAtAdapter.toJson(writer, value.readAt)
    writer.name("click_target_data")
    clickTargetDataAdapter.toJson(writer, value.clickTargetData)
    writer.endObject()
  }
}
