/*
 * Maps a ParticipantPassed notification to and from a JSON object with six keys, through child
 * adapters built once from the supplied Moshi. fromJson accepts keys in any order and ignores
 * unknown ones. It builds the object only after all keys are read, failing if id, title,
 * participant or created_at never arrived. toJson always writes the keys in the same order,
 * delegating each value to its child adapter.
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
import nu.veldezo.event_core.data.model.Notification.ParticipantPassed

public final class Notification_ParticipantPassedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ParticipantPassed>() {
  private val options: Options = Options.of("id", "title", "participant", "created_at", "read_at",
      "click_target_data")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Reused for every call, so the Participant adapter is looked up once per instance of this
   * adapter rather than once per notification.
   */
  private val participantAdapter: JsonAdapter<Participant> = moshi.adapter(Participant::class.java,
      emptySet(), "participant")

  private val createdAtAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "created_at")

  private val readAtAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "read_at")

  private val clickTargetDataAdapter: JsonAdapter<ClickTargetData?> =
      moshi.adapter(ClickTargetData::class.java, emptySet(), "click_target_data")

  public override fun toString(): String = "GeneratedJsonAdapter(Notification.ParticipantPassed)"

  public override fun fromJson(reader: JsonReader): ParticipantPassed {
    var id: Long? = null
    var title: String? = null
    var participant: Participant? = null
    var createdAt: ZonedDateTime? = null
    var readAt: ZonedDateTime? = null
    var clickTargetData: ClickTargetData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"title":"A","id":4} the loop first takes branch 1, then branch 0, filling
      // title and id regardless of the order in which they appear.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        2 -> participant = participantAdapter.fromJson(reader) ?:
            throw unexpectedNull("participant", "participant", reader)
        3 -> createdAt = createdAtAdapter.fromJson(reader) ?:
            throw unexpectedNull("created_at", "created_at", reader)
        4 -> readAt = readAtAdapter.fromJson(reader)
        // Left null when click_target_data is missing, since only the four required fields are
        // checked after the loop.
        5 -> clickTargetData = clickTargetDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":4,"title":"A","created_at":...} with no participant key reaches this point
    // with participant still null, and missingProperty throws instead of returning.
    return ParticipantPassed(
        id = id ?: throw missingProperty("id", "id", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        participant = participant ?: throw missingProperty("participant", "participant", reader),
        createdAt = createdAt ?: throw missingProperty("created_at", "created_at", reader),
        readAt = readAt,
        clickTargetData = clickTargetData
    )
  }

  /**
   * Example: a value with readAt null still produces the "read_at" name, followed by a null value,
   * subject to the writer's null handling.
   */
  public override fun toJson(writer: JsonWriter, `value`: ParticipantPassed?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("participant")
    participantAdapter.toJson(writer, value.participant)
    writer.name("created_at")
    createdAtAdapter.toJson(writer, value.createdAt)
    writer.name("read_at")
    readAtAdapter.toJson(writer, value.readAt)
    writer.name("click_target_data")
    clickTargetDataAdapter.toJson(writer, value.clickTargetData)
    writer.endObject()
  }
}
