/*
 * Reads and writes ForecastHourlyResponse as an object whose only known key, forecastHourly, holds
 * the nested hours object. The value goes to the ForecastHourlyData adapter from the given Moshi.
 * For example, {"forecastHourly":{"hours":[]}} passes down two levels and yields a response with
 * no hours. Every other top-level key is skipped.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON [JsonAdapter] for [ForecastHourlyResponse]
 */
class ForecastHourlyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ForecastHourlyResponse>() {

    // JsonReader.Options based on @Json annotations
    private val options: JsonReader.Options = JsonReader.Options.of("forecastHourly")

    // Store all adapters required by the properties and create them using the provided
    // moshi instance.
    private val forecastHourlyAdapter: JsonAdapter<ForecastHourlyData> =
        moshi.adapter(ForecastHourlyData::class.java, emptySet(), "forecastHourly")

    /**
     * Capacity 44 is the exact length: 20 for GeneratedJsonAdapter, plus 2 brackets, plus 22 for
     * ForecastHourlyResponse.
     */
    override fun toString(): String = buildString(capacity = 44) {
        append("GeneratedJsonAdapter").append('(').append("ForecastHourlyResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ForecastHourlyResponse {
        var forecastHourly: ForecastHourlyData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for forecastHourly fails at once instead of being kept until the
                // end.
                0 -> forecastHourly = forecastHourlyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "forecastHourly", "forecastHourly", reader
                )
            }
        }
        reader.endObject()
        // The check runs after endObject, so an object without forecastHourly is read to its end
        // and then rejected.
        return ForecastHourlyResponse(
            forecastHourly = forecastHourly ?: throw Util.missingProperty("forecastHourly", "forecastHourly", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ForecastHourlyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only forecastHourly is written; the inner adapter writes its hours array.
        writer.beginObject()
        writer.name("forecastHourly")
        forecastHourlyAdapter.toJson(writer, value_.forecastHourly)
        writer.endObject()
    }
}
