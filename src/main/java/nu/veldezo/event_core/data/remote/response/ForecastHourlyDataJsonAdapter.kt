/*
 * Reads and writes ForecastHourlyData as a JSON object with a single known key, hours, whose value
 * is an array of HourlyData. The list adapter is built once from the parameterized type
 * List<HourlyData>, so Moshi's collection adapter reads each element with whatever adapter the
 * given Moshi has for HourlyData.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import nu.veldezo.event_core.data.model.HourlyData

/**
 * JSON [JsonAdapter] for [ForecastHourlyData]
 */
class ForecastHourlyDataJsonAdapter(moshi: Moshi) : JsonAdapter<ForecastHourlyData>() {

    // JsonReader.Options based on @Json annotations
    private val options: JsonReader.Options = JsonReader.Options.of("hours")

    // Store all adapters required by the properties and create them using the provided
    // moshi instance.
    private val hoursAdapter: JsonAdapter<List<HourlyData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HourlyData::class.java),
            emptySet(),
            "hours",
        )

    /**
     * Capacity 40 is the exact length: 20 for GeneratedJsonAdapter, plus 2 brackets, plus 18 for
     * ForecastHourlyData.
     */
    override fun toString(): String = buildString(capacity = 40) {
        append("GeneratedJsonAdapter").append('(').append("ForecastHourlyData").append(')')
    }

    override fun fromJson(reader: JsonReader): ForecastHourlyData {
        // Stays null until the hours key is read; any other key leaves it untouched.
        var hours: List<HourlyData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for hours fails right away. An empty array yields an empty list,
                // which passes.
                0 -> hours = hoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hours", "hours", reader
                )
            }
        }
        reader.endObject()
        return ForecastHourlyData(
            hours = hours ?: throw Util.missingProperty("hours", "hours", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ForecastHourlyData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hours")
        hoursAdapter.toJson(writer, value_.hours)
        writer.endObject()
    }
}
