/*
 * Reads and writes ForecastCurrentWeatherResponse as a JSON object whose only recognised key is
 * currentWeather. The nested object is handed to the adapter Moshi supplies for
 * CurrentWeatherData. fromJson skips every other key and fails if currentWeather is null or never
 * appears. toJson writes just that one key.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ForecastCurrentWeatherResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ForecastCurrentWeatherResponse>() {

    private val options = JsonReader.Options.of("currentWeather")

    private val currentWeatherAdapter = moshi.adapter<CurrentWeatherData>(CurrentWeatherData::class.java, emptySet(), "currentWeather")

    override fun fromJson(reader: JsonReader): ForecastCurrentWeatherResponse {

        var currentWeather: CurrentWeatherData? = null

        reader.beginObject()

        // If currentWeather appears twice, the later value wins. An empty object ends the loop at
        // once and then fails the missing check below.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentWeather = currentWeatherAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "currentWeather", "currentWeather", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ForecastCurrentWeatherResponse(
            currentWeather = currentWeather ?: throw missingProperty("currentWeather", "currentWeather", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ForecastCurrentWeatherResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("currentWeather")
        currentWeatherAdapter.toJson(writer, value.currentWeather)
        writer.endObject()
    }

    /**
     * 52 is the exact length of the result: 21 for the prefix, 30 for the type name and one for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ForecastCurrentWeatherResponse")
            .append(')')
    }
}
