/*
 * Converts WeatherAlertData to and from JSON with Moshi. The constructor looks up two child
 * adapters once from the given Moshi instance. fromJson walks the object, matches each key against
 * options and hands its value to the matching child adapter, then builds the data class only after
 * the object is closed. toJson writes both keys in a fixed order through the same adapters.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class WeatherAlertData(
 *   val weatherAlerts: List<nu.veldezo.event_core.data.remote.response.WeatherAlert>,
 *   val detailsUrl: String,
 * )
 * ```
 */
class WeatherAlertDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeatherAlertData>() {
    /**
     * The index order here must match the when branches in fromJson: "alerts" is 0 and
     * "detailsUrl" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "alerts",
        "detailsUrl",
    )

    /**
     * Resolves an adapter for a list of WeatherAlert, and Moshi supplies the adapter for each
     * element.
     */
    private val weatherAlertsAdapter: JsonAdapter<List<WeatherAlert>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                WeatherAlert::class.java,
            ),
            emptySet(),
            "weatherAlerts",
        )

    private val detailsUrlAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "detailsUrl",
        )

    override fun fromJson(reader: JsonReader): WeatherAlertData {
        var weatherAlerts: List<WeatherAlert>? = null
        var detailsUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under a key that is present throws here, while a key that is absent
                // is caught after the loop. A repeated key overwrites the earlier value.
                0 -> weatherAlerts = weatherAlertsAdapter?.fromJson(reader)
                    ?: throw Util.unexpectedNull("weatherAlerts", "alerts", reader)

                1 -> detailsUrl = detailsUrlAdapter?.fromJson(reader)
                    ?: throw Util.unexpectedNull("detailsUrl", "detailsUrl", reader)

                -1 -> {
                    // Keys not in options are dropped along with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws for the first required key that was never seen, checking alerts before
        // detailsUrl.
        return WeatherAlertData(
            weatherAlerts = weatherAlerts ?: throw Util.missingProperty("weatherAlerts", "alerts", reader),
            detailsUrl = detailsUrl ?: throw Util.missingProperty("detailsUrl", "detailsUrl", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WeatherAlertData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alerts")
        weatherAlertsAdapter?.toJson(writer, value_.weatherAlerts)
        writer.name("detailsUrl")
        detailsUrlAdapter?.toJson(writer, value_.detailsUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WeatherAlertData)"
}
