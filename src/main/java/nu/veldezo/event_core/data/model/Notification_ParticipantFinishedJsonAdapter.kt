/*
 * Reads and writes a ParticipantFinished notification as a JSON object, using child adapters
 * obtained once from the given Moshi in the constructor. fromJson walks the object's keys and
 * parks each value in a nullable local. Once the object is closed, it builds the result and
 * rejects the input if id, title, participant or created_at is missing. toJson emits the same six
 * keys in a fixed order, so reading back its own output gives an equal set of fields.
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
import nu.veldezo.event_core.data.model.Notification.ParticipantFinished

public final class Notification_ParticipantFinishedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ParticipantFinished>() {
  /**
   * The order of these names sets the indices 0 to 5 that selectName returns and that the when in
   * fromJson switches on.
   */
  private val options: Options = Options.of("id", "title", "participant", "created_at", "read_at",
      "click_target_data")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The nested participant object is decoded entirely by this delegate, so its own required-field
   * rules apply inside the participant value.
   */
  private val participantAdapter: JsonAdapter<Participant> = moshi.adapter(Participant::class.java,
      emptySet(), "participant")

  private val createdAtAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "created_at")

  private val readAtAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "read_at")

  private val clickTargetDataAdapter: JsonAdapter<ClickTargetData?> =
      moshi.adapter(ClickTargetData::class.java, emptySet(), "click_target_data")

  public override fun toString(): String = "GeneratedJsonAdapter(Notification.ParticipantFinished)"

  public override fun fromJson(reader: JsonReader): ParticipantFinished {
    var id: Long? = null
    var title: String? = null
    var participant: Participant? = null
    var createdAt: ZonedDateTime? = null
    var readAt: ZonedDateTime? = null
    var clickTargetData: ClickTargetData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order; each branch only stores a value, and validation waits until
      // the loop ends.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        2 -> participant = participantAdapter.fromJson(reader) ?:
            throw unexpectedNull("participant", "participant", reader)
        3 -> createdAt = createdAtAdapter.fromJson(reader) ?:
            throw unexpectedNull("created_at", "created_at", reader)
        // read_at and click_target_data accept both an explicit null and an absent key, and both
        // leave the local as null.
        4 -> readAt = readAtAdapter.fromJson(reader)
        5 -> clickTargetData = clickTargetDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the required checks run, so a missing-property error
    // reports the reader's position just after the object.
    reader.endObject()
    return ParticipantFinished(
        id = id ?: throw missingProperty("id", "id", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        participant = participant ?: throw missingProperty("participant", "participant", reader),
        createdAt = createdAt ?: throw missingProperty("created_at", "created_at", reader),
        readAt = readAt,
        clickTargetData = clickTargetData
    )
  }

  /**
   * A null notification is rejected outright rather than written as JSON null; callers needing
   * that must wrap the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, `value`: ParticipantFinished?) {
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
