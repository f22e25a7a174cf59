/*
 * Reads and writes the ForecastHourly wrapper object. Its only known key, forecastHourly, is
 * handed to the ForecastHourlyData adapter that the given Moshi supplies. Any other key is skipped
 * on read. A null or missing forecastHourly throws, so a successful read always yields a non-null
 * nested object.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull

class ForecastHourlyJsonAdapter(moshi: Moshi) : JsonAdapter<ForecastHourly>() {
	private val options: JsonReader.Options = JsonReader.Options.of("forecastHourly")

	private val forecastHourlyAdapter: JsonAdapter<ForecastHourlyData> =
		moshi.adapter(ForecastHourlyData::class.java, emptySet(), "forecastHourly")

	override fun fromJson(reader: JsonReader): ForecastHourly {
		reader.beginObject()

		var forecastHourly: ForecastHourlyData? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// For {"forecastHourly": {...}, "extra": 1}, the nested object is parsed here
					// and extra is dropped by the -1 branch.
					forecastHourly = forecastHourlyAdapter.fromJson(reader) ?: throw unexpectedNull(
						"forecastHourly", "forecastHourly", reader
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
		return ForecastHourly(
			forecastHourly = forecastHourly ?: throw missingProperty(
				"forecastHourly", "forecastHourly", reader
			)
		)
	}

	override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ForecastHourly?) {
		if (value_ == null) {
			throw NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values."
			)
		}

		writer.beginObject()
		writer.name("forecastHourly")
		// Writes nothing but this one key.
		forecastHourlyAdapter.toJson(writer, value_.forecastHourly)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(ForecastHourly)"
}
