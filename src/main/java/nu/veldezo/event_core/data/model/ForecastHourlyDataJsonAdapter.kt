/*
 * Maps ForecastHourlyData to and from a JSON object with the keys hours and name. fromJson gathers
 * both values into nullable locals in any order and builds the object after endObject. toJson
 * writes hours, then name. Both fields are required, and they fail in two ways: a JSON null throws
 * while its key is read, but an absent key throws only after the whole object has been read.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull

class ForecastHourlyDataJsonAdapter(moshi: Moshi) : JsonAdapter<ForecastHourlyData>() {
	private val options: JsonReader.Options = JsonReader.Options.of("hours", "name")

	/**
	 * Types.newParameterizedType builds the List<HourlyData> type, so Moshi hands back a list
	 * adapter that reads each element with the HourlyData adapter.
	 */
	private val hoursAdapter: JsonAdapter<List<HourlyData>> = moshi.adapter(
		Types.newParameterizedType(
			List::class.java, HourlyData::class.java
		), emptySet(), "hours"
	)

	private val nameAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "name")

	override fun fromJson(reader: JsonReader): ForecastHourlyData {
		reader.beginObject()

		var hours: List<HourlyData>? = null
		var name_: String? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// An empty array is accepted; only null is refused.
					hours = hoursAdapter.fromJson(reader) ?: throw unexpectedNull(
						"hours", "hours", reader
					)
				}

				1 -> {
					name_ = nameAdapter.fromJson(reader) ?: throw unexpectedNull(
						"name", "name", reader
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
		return ForecastHourlyData(
			hours = hours ?: throw missingProperty(
				"hours", "hours", reader
			),
			name = name_ ?: throw missingProperty(
				"name", "name", reader
			)
		)
	}

	override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ForecastHourlyData?) {
		if (value_ == null) {
			throw NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values."
			)
		}

		writer.beginObject()
		writer.name("hours")
		hoursAdapter.toJson(writer, value_.hours)
		writer.name("name")
		nameAdapter.toJson(writer, value_.name)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(ForecastHourlyData)"
}
