/*
 * Reads and writes LivePassing as a flat JSON object whose keys are the property names, delegating
 * each field to a Moshi adapter picked by its type. fromJson collects every key into a nullable
 * local, then checks after endObject that each required field was seen, so key order in the JSON
 * does not matter. Only timeline_name and delayed_time may be null or absent. toJson writes all
 * ten keys, passing the two optional ones to their adapters even when they hold null.
 */
package nu.veldezo.event_core.data.model

import helpers.Util.missingProperty
import helpers.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.time.Duration
import java.time.ZonedDateTime

class LivePassingJsonAdapter(moshi: Moshi) : JsonAdapter<LivePassing>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the numbered
   * branches in fromJson; inserting a name shifts every later index.
   */
  private val options: Options = Options.of("id", "participant",
      "passing_time", "speed", "timeline", "timeline_name", "race_id", "distance_from_start", "lap",
      "delayed_time")

  /**
   * Shared by id, race_id and lap; likewise doubleAdapter serves both speed and
   * distance_from_start.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val participantAdapter: JsonAdapter<Participant> = moshi.adapter(Participant::class.java,
      emptySet(), "participant")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "passing_time")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "speed")

  private val timingLoopAdapter: JsonAdapter<TimingLoop> = moshi.adapter(TimingLoop::class.java,
      emptySet(), "timeline")

  /**
   * Its result goes into timeline_name without a null check, so a JSON null there is accepted.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timeline_name")

  private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java,
      emptySet(), "delayed_time")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LivePassing").append(')') }

  public override fun fromJson(reader: JsonReader): LivePassing? {
    var id: Int? = null
    var participant: Participant? = null
    var passingTime: ZonedDateTime? = null
    var speed: Double? = null
    var timeline: TimingLoop? = null
    var timelineName: String? = null
    var raceId: Int? = null
    var distanceFromStart: Double? = null
    var lap: Int? = null
    var delayedTime: Duration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 marks a key not in options, and any other value is an index into it; a repeated key
      // keeps its last value.
      when (reader.selectName(options)) {
        // A required field that is present but null throws at once, while an absent one is caught
        // only after the loop.
        0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> participant = participantAdapter.fromJson(reader) ?: throw unexpectedNull("participant",
            "participant", reader)
        2 -> passingTime = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("passing_time",
            "passing_time", reader)
        3 -> speed = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("speed", "speed", reader)
        4 -> timeline = timingLoopAdapter.fromJson(reader) ?: throw unexpectedNull("timeline",
            "timeline", reader)
        5 -> timelineName = stringAdapter.fromJson(reader)
        6 -> raceId = intAdapter.fromJson(reader) ?: throw unexpectedNull("race_id", "race_id",
            reader)
        7 -> distanceFromStart = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("distance_from_start",
            "distance_from_start", reader)
        8 -> lap = intAdapter.fromJson(reader) ?: throw unexpectedNull("lap", "lap", reader)
        // Like timeline_name, delayed_time accepts null and stays null when the key is absent.
        9 -> delayedTime = durationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local is still null only if its key never appeared, which throws a
    // missing-property error for the first such field in the order written here. For example, a
    // passing with no "lap" key fails at lap after all earlier fields pass.
    return LivePassing(
        id = id ?: throw missingProperty("id", "id", reader),
        participant = participant ?: throw missingProperty("participant", "participant", reader),
        passing_time = passingTime ?: throw missingProperty("passing_time", "passing_time", reader),
        speed = speed ?: throw missingProperty("speed", "speed", reader),
        timeline = timeline ?: throw missingProperty("timeline", "timeline", reader),
        timeline_name = timelineName,
        race_id = raceId ?: throw missingProperty("race_id", "race_id", reader),
        distance_from_start = distanceFromStart ?: throw missingProperty("distance_from_start",
            "distance_from_start", reader),
        lap = lap ?: throw missingProperty("lap", "lap", reader),
        delayed_time = delayedTime
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LivePassing?) {
    // Writing a null LivePassing throws instead of emitting JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("participant")
    participantAdapter.toJson(writer, value_.participant)
    writer.name("passing_time")
    zonedDateTimeAdapter.toJson(writer, value_.passing_time)
    writer.name("speed")
    doubleAdapter.toJson(writer, value_.speed)
    writer.name("timeline")
    timingLoopAdapter.toJson(writer, value_.timeline)
    writer.name("timeline_name")
    stringAdapter.toJson(writer, value_.timeline_name)
    writer.name("race_id")
    intAdapter.toJson(writer, value_.race_id)
    writer.name("distance_from_start")
    doubleAdapter.toJson(writer, value_.distance_from_start)
    writer.name("lap")
    intAdapter.toJson(writer, value_.lap)
    writer.name("delayed_time")
    durationAdapter.toJson(writer, value_.delayed_time)
    writer.endObject()
  }
}
