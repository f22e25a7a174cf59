/*
 * Reads and writes a GpsPingSupabase as one JSON object with the keys id, user_id, participant,
 * latitude, longitude, speed, timestamp and distance_from_start. Each value is handed to an
 * adapter fetched once from the Moshi instance at construction, so adapters registered there
 * decide how a value such as the ZonedDateTime looks. fromJson gathers the keys into nullable
 * locals in whatever order they arrive and builds the object only after the closing brace. toJson
 * writes the same keys back in a fixed order.
 */
package nu.veldezo.event_core.data.model.supabase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader.Options

import jsonutil.Util

import nu.veldezo.event_core.data.model.Participant

import java.time.ZonedDateTime

class GpsPingSupabaseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GpsPingSupabase>() {
  /**
   * The position of each name in this list is the index that selectName returns in fromJson, so 0
   * is id and 7 is distance_from_start; reordering this list means renumbering the when branches.
   */
  private val options: Options = Options.of("id", "user_id", "participant",
      "latitude", "longitude", "speed", "timestamp", "distance_from_start")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "userId")

  private val participantAdapter: JsonAdapter<Participant> =
      moshi.adapter<Participant>(Participant::class.java, emptySet(), "participant")

  /**
   * One double adapter serves latitude, longitude and distance_from_start alike.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "latitude")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
      "speed")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "timestamp")

  /**
   * A key whose value is JSON null fails at once with unexpectedNull, which names both the
   * property and the JSON key. A key that never appears fails only after the object ends, with
   * missingProperty. If a key repeats, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): GpsPingSupabase {
    var id: Long? = null
    var userId: String? = null
    var participant: Participant? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var speed: Float? = null
    var timestamp: ZonedDateTime? = null
    var distanceFromStart: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
        }
        2 -> {
            participant = participantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participant",
          "participant", reader)
        }
        3 -> {
            latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude",
          reader)
        }
        4 -> {
            longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude",
          reader)
        }
        5 -> {
            speed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed", reader)
        }
        6 -> {
            timestamp = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
          "timestamp", reader)
        }
        7 -> {
            distanceFromStart = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distanceFromStart",
          "distance_from_start", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next pass of the loop would read
          // it as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for {"id":1,"user_id":"a"}, id and userId are set, so the first check that throws
    // is the one for participant, the next field in this order.
    return GpsPingSupabase(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        participant = participant ?: throw Util.missingProperty("participant", "participant", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        speed = speed ?: throw Util.missingProperty("speed", "speed", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        distanceFromStart = distanceFromStart ?:
            throw Util.missingProperty("distanceFromStart", "distance_from_start", reader)
    )
  }

  /**
   * All eight keys are written on every call, in the order of the options list, whatever order
   * they were read in.
   */
  override fun toJson(writer: JsonWriter, value_: GpsPingSupabase?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("participant")
    participantAdapter.toJson(writer, value_.participant)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("speed")
    floatAdapter.toJson(writer, value_.speed)
    writer.name("timestamp")
    zonedDateTimeAdapter.toJson(writer, value_.timestamp)
    writer.name("distance_from_start")
    doubleAdapter.toJson(writer, value_.distanceFromStart)
    writer.endObject()
  }

  /**
   * 37 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 15 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(" + "GpsPingSupabase" + ')') }
}
