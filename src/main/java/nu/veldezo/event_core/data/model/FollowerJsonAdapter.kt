/*
 * Reads and writes a Follower as a JSON object with five snake_case keys, using one Moshi adapter
 * per value type. fromJson walks the object once and stores each recognised value in a local. It
 * builds the Follower only after endObject, so the keys may arrive in any order. Only id is
 * enforced: a JSON null for it throws as soon as it is read, and an absent id throws once the
 * object is finished.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull

class FollowerJsonAdapter(moshi: Moshi) : JsonAdapter<Follower>() {
	/**
	 * selectName returns an index into this list, so the when branches in fromJson must follow
	 * this exact order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"id", "first_name", "last_name", "avatar_url", "event_name",
	)

	private val idAdapter: JsonAdapter<Long> =
		moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

	/**
	 * One String adapter serves all four text keys.
	 */
	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "first_name")

	override fun fromJson(reader: JsonReader): Follower {
		reader.beginObject()

		var id: Long? = null
		var firstName: String? = null
		var lastName: String? = null
		var avatarUrl: String? = null
		var eventName: String? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					id = idAdapter.fromJson(reader) ?: throw unexpectedNull(
						"id", "id", reader
					)
				}

				// Text keys get no null check. An absent key leaves its local null, and that null
				// is passed on as it is. A repeated key keeps the last value read.
				1 -> firstName = stringAdapter.fromJson(reader)
				2 -> lastName = stringAdapter.fromJson(reader)
				3 -> avatarUrl = stringAdapter.fromJson(reader)
				4 -> eventName = stringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}

		reader.endObject()
		return Follower(
			id = id ?: throw missingProperty(
				"id", "id", reader
			),
			firstName = firstName,
			lastName = lastName,
			avatarUrl = avatarUrl,
			eventName = eventName
		)
	}

	override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Follower?) {
		if (value_ == null) {
			throw NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values."
			)
		}

		writer.beginObject()
		writer.name("id")
		idAdapter.toJson(writer, value_.id)
		writer.name("first_name")
		stringAdapter.toJson(writer, value_.firstName)
		writer.name("last_name")
		stringAdapter.toJson(writer, value_.lastName)
		writer.name("avatar_url")
		stringAdapter.toJson(writer, value_.avatarUrl)
		writer.name("event_name")
		stringAdapter.toJson(writer, value_.eventName)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(Follower)"
}
