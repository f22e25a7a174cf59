/*
 * Reads and writes the JSON wrapper object whose single "currentWeather" key holds a
 * CurrentWeather. It hands the nested value to the CurrentWeather adapter obtained from Moshi.
 * Other keys are skipped, and the key must be present and non-null.
 */
package nu.veldezo.event_core.data.model

import com.google.android.gms.internal.play_billing.v1_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CurrentWeatherResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentWeatherResponse>() {

    /**
     * With a single entry, selectName yields 0 for "currentWeather" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentWeather")

    private val currentWeatherAdapter: JsonAdapter<CurrentWeather> = moshi.adapter(
        CurrentWeather::class.java,
        emptySet(),
        "currentWeather"
    )

    override fun fromJson(reader: JsonReader): CurrentWeatherResponse {
        var currentWeather: CurrentWeather? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears twice, the later object replaces the earlier one; a null
                // value fails immediately.
                0 -> currentWeather = currentWeatherAdapter.fromJson(reader)
                    ?: throw unexpectedNull("currentWeather", "currentWeather", reader)

                -1 -> {
                    // Unknown sibling keys, even large nested ones, are consumed whole so parsing
                    // can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A body with no currentWeather key, such as an empty object, fails here instead of
        // producing a partial response.
        return CurrentWeatherResponse(
            currentWeather = currentWeather
                ?: throw missingProperty("currentWeather", "currentWeather", reader)
        )
    }

    /**
     * A null response throws; writing the nested value is left entirely to currentWeatherAdapter.
     */
    override fun toJson(writer: JsonWriter, value: CurrentWeatherResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("currentWeather")
        currentWeatherAdapter.toJson(writer, value.currentWeather)
        writer.endObject()
    }

    override fun toString(): String {
        return v1_2.n(44, "GeneratedJsonAdapter(CurrentWeatherResponse)")
    }
}
