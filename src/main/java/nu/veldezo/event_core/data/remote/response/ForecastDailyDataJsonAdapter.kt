/*
 * Maps a JSON object with a days array to ForecastDailyData and back, using a list adapter that
 * parses each element with the adapter for ForecastDay. Other keys are skipped, and a null or
 * absent days value throws.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ForecastDailyDataJsonAdapter(moshi: Moshi) : JsonAdapter<ForecastDailyData>() {

    private val options = JsonReader.Options.of("days")

    /**
     * The parameterized type lets Moshi build an adapter for the element type instead of a raw
     * list. An empty array gives an empty list and passes the null checks.
     */
    private val daysAdapter = moshi.adapter<List<ForecastDay>>(
        Types.newParameterizedType(List::class.java, ForecastDay::class.java),
        emptySet(),
        "days"
    )

    override fun fromJson(reader: JsonReader): ForecastDailyData {

        var days: List<ForecastDay>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> days = daysAdapter.fromJson(reader) ?: throw unexpectedNull("days", "days", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ForecastDailyData(
            days = days ?: throw missingProperty("days", "days", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ForecastDailyData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("days")
        daysAdapter.toJson(writer, value.days)
        writer.endObject()
    }

    /**
     * 39 is exactly 21 prefix characters, 17 for the type name and one for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ForecastDailyData").append(')')
    }
}
