/*
 * Converts FollowingResponse to and from a JSON object that holds an optional linked_participant
 * and a participants array, using Participant adapters fetched from the given Moshi. Reading
 * collects both keys in any order and builds the response once the object is closed. Writing
 * always emits both keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.unexpectedNull

class FollowingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FollowingResponse>() {
	private val options: JsonReader.Options =
		JsonReader.Options.of("linked_participant", "participants")

	private val participantAdapter: JsonAdapter<Participant?> =
		moshi.adapter(Participant::class.java, emptySet(), "linked_participant")

	private val participantsAdapter: JsonAdapter<List<Participant>> =
		moshi.adapter(
			Types.newParameterizedType(
				List::class.java, Participant::class.java
			), emptySet(), "participants"
		)

	override fun fromJson(reader: JsonReader): FollowingResponse {
		reader.beginObject()

		var linkedParticipant: Participant? = null
		var participants: List<Participant>? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// linked_participant accepts JSON null as well as absence, and both leave it
					// null.
					linkedParticipant = participantAdapter.fromJson(reader)
				}

				1 -> {
					// An explicit null array is rejected, while a missing key falls back to
					// emptyList() below, which matches the data class default.
					participants = participantsAdapter.fromJson(reader) ?: throw unexpectedNull(
						"participants", "participants", reader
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
		return FollowingResponse(
			linked_participant = linkedParticipant,
			participants = participants ?: emptyList()
		)
	}

	override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: FollowingResponse?) {
		if (value_ == null) {
			throw NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values."
			)
		}

		writer.beginObject()
		writer.name("linked_participant")
		// The value is passed on unchecked, even when it is null.
		participantAdapter.toJson(writer, value_.linked_participant)
		writer.name("participants")
		participantsAdapter.toJson(writer, value_.participants)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(FollowingResponse)"
}
