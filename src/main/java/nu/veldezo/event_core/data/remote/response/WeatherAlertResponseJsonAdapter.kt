/*
 * Reads and writes the wrapper object whose single required key, weatherAlerts, holds the alert
 * data. The nested value is passed whole to the WeatherAlertData adapter taken from Moshi, and any
 * other key is skipped.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WeatherAlertResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeatherAlertResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("weatherAlerts")

    private val weatherAlertDataAdapter: JsonAdapter<WeatherAlertData> =
        moshi.adapter(WeatherAlertData::class.java, emptySet(), "weatherAlerts")

    /**
     * A missing weatherAlerts key throws missingProperty after the object is closed, while an
     * explicit null throws unexpectedNull as soon as it is read; a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): WeatherAlertResponse {
        var weatherAlerts: WeatherAlertData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> weatherAlerts = weatherAlertDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("weatherAlerts", "weatherAlerts", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return WeatherAlertResponse(
            weatherAlerts = weatherAlerts ?: throw Util.missingProperty("weatherAlerts", "weatherAlerts", reader)
        )
    }

    /**
     * A null response is refused with NullPointerException, and the output always has exactly one
     * key.
     */
    override fun toJson(writer: JsonWriter, value_: WeatherAlertResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("weatherAlerts")
        weatherAlertDataAdapter.toJson(writer, value_.weatherAlerts)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the exact length of the result: 20 characters for the prefix, 2 brackets and 20
        // for "WeatherAlertResponse".
        return buildString(42) {
            append("GeneratedJsonAdapter").append('(').append("WeatherAlertResponse").append(')')
        }
    }
}
