/*
 * Converts GpsPassing to and from a JSON object of two long ids and a passing_time. Values are
 * read in any order into nullable locals, and each is rejected at once if it is JSON null. The
 * GpsPassing is built after endObject, where any key still missing throws. toJson writes the three
 * keys in declaration order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull
import java.time.ZonedDateTime

class GpsPassingJsonAdapter(moshi: Moshi) : JsonAdapter<GpsPassing>() {
	private val options: JsonReader.Options =
		JsonReader.Options.of("timeline_id", "participant_id", "passing_time")

	/**
	 * Shared by timeline_id and participant_id, which are both read and written through it.
	 */
	private val longAdapter: JsonAdapter<Long> =
		moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timeline_id")

	/**
	 * The Moshi instance must be able to supply a ZonedDateTime adapter. Moshi has none built in
	 * for java.time types, so without a registered one, building this adapter fails here.
	 */
	private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
		moshi.adapter(ZonedDateTime::class.java, emptySet(), "passing_time")

	override fun fromJson(reader: JsonReader): GpsPassing {
		reader.beginObject()

		var timelineId: Long? = null
		var participantId: Long? = null
		var passingTime: ZonedDateTime? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					timelineId = longAdapter.fromJson(reader) ?: throw unexpectedNull(
						"timeline_id", "timeline_id", reader
					)
				}

				1 -> {
					participantId = longAdapter.fromJson(reader) ?: throw unexpectedNull(
						"participant_id", "participant_id", reader
					)
				}

				2 -> {
					passingTime = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
						"passing_time", "passing_time", reader
					)
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}

		reader.endObject()
		// The missing-key checks run in field order, so an object lacking both ids reports
		// timeline_id.
		return GpsPassing(
			timeline_id = timelineId ?: throw missingProperty(
				"timeline_id", "timeline_id", reader
			),
			participant_id = participantId ?: throw missingProperty(
				"participant_id", "participant_id", reader
			),
			passing_time = passingTime ?: throw missingProperty(
				"passing_time", "passing_time", reader
			)
		)
	}

	override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: GpsPassing?) {
		if (value_ == null) {
			throw NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values."
			)
		}

		writer.beginObject()
		writer.name("timeline_id")
		longAdapter.toJson(writer, value_.timeline_id)
		writer.name("participant_id")
		longAdapter.toJson(writer, value_.participant_id)
		writer.name("passing_time")
		zonedDateTimeAdapter.toJson(writer, value_.passing_time)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(GpsPassing)"
}
