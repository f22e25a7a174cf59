/*
 * Parses the outer daily forecast object, whose forecastDaily member holds the days, into
 * ForecastDailyResponse, and writes it back the same way. The resulting object also serves as a
 * list of its days. This adapter, however, never reads or writes the response as an array; it
 * always goes through the single forecastDaily key.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ForecastDailyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ForecastDailyResponse>() {

    private val options = JsonReader.Options.of("forecastDaily")

    private val forecastDailyAdapter = moshi.adapter<ForecastDailyData>(ForecastDailyData::class.java, emptySet(), "forecastDaily")

    override fun fromJson(reader: JsonReader): ForecastDailyResponse {

        var forecastDaily: ForecastDailyData? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null forecastDaily fails here. An absent one passes the loop and fails at the
                // missingProperty check after endObject.
                0 -> forecastDaily = forecastDailyAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "forecastDaily", "forecastDaily", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ForecastDailyResponse(
            forecastDaily = forecastDaily ?: throw missingProperty("forecastDaily", "forecastDaily", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ForecastDailyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("forecastDaily")
        forecastDailyAdapter.toJson(writer, value.forecastDaily)
        writer.endObject()
    }

    /**
     * 43 matches the length of the result exactly: 21 prefix characters, 21 for the type name and
     * one for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ForecastDailyResponse")
            .append(')')
    }
}
