/*
 * Converts DaytimeForecast to and from JSON by walking a Moshi JsonReader or JsonWriter by hand.
 * The constructor asks the shared Moshi instance for one delegate adapter per value type (Double,
 * WeatherCondition, String, Int), and fromJson and toJson send each field through the matching
 * delegate. fromJson collects values into nullable locals in whatever key order arrives and builds
 * the object only after the JSON object closes. toJson writes all fourteen keys in a fixed order.
 * The adapter holds only vals, so one instance can serve repeated calls.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import nu.veldezo.event_core.data.model.WeatherCondition

internal class DaytimeForecastJsonAdapter(moshi: Moshi) : JsonAdapter<DaytimeForecast>() {

    /**
     * The position of each name here is the number selectName returns, so the order must match the
     * when branches in fromJson. For example, "humidity" is index 4 and lands in branch 4.
     * Inserting or reordering a name without renumbering the branches would put values into the
     * wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "cloudCover", "conditionCode", "forecastEnd", "forecastStart", "humidity",
        "precipitationAmount", "precipitationChance", "precipitationType", "temperatureMax", "temperatureMin",
        "windDirection", "windGustSpeedMax", "windSpeed", "windSpeedMax"
    )

    /**
     * Shared by all nine Double fields. javaPrimitiveType asks for the primitive double adapter,
     * and the "cloudCover" argument only serves error reporting.
     */
    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "cloudCover")

    /**
     * How WeatherCondition maps from JSON is decided by whichever adapter Moshi has registered for
     * that type, not by this class.
     */
    val weatherConditionAdapter: JsonAdapter<WeatherCondition> = moshi.adapter(WeatherCondition::class.java, emptySet(), "conditionCode")

    /**
     * Reused for forecastEnd, forecastStart and precipitationType.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "forecastEnd")

    /**
     * Integer.TYPE is the primitive int class, so windDirection is read as a whole number; a
     * fractional value such as 90.5 fails instead of being truncated.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "windDirection")

    /**
     * Reads exactly one JSON object. If a key appears twice, the later value overwrites the
     * earlier one, because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): DaytimeForecast {
        reader.beginObject()
        // A null local means the key has not been seen yet, which is how the final build tells a
        // missing key apart from a present one.
        var cloudCover: Double? = null
        var conditionCode: WeatherCondition? = null
        var forecastEnd: String? = null
        var forecastStart: String? = null
        var humidity: Double? = null
        var precipitationAmount: Double? = null
        var precipitationChance: Double? = null
        var precipitationType: String? = null
        var temperatureMax: Double? = null
        var temperatureMin: Double? = null
        var windDirection: Int? = null
        var windGustSpeedMax: Double? = null
        var windSpeed: Double? = null
        var windSpeedMax: Double? = null

        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for any key not
            // listed, so the when needs no else branch.
            when (reader.selectName(options)) {
                0 -> cloudCover = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("cloudCover", "cloudCover", reader)
                1 -> conditionCode = weatherConditionAdapter.fromJson(reader) ?: throw unexpectedNull("conditionCode", "conditionCode", reader)
                // If the delegate yields null for a JSON null, the ?: turns that into
                // unexpectedNull, which names the property, the JSON key (identical here) and the
                // reader path.
                2 -> forecastEnd = stringAdapter.fromJson(reader) ?: throw unexpectedNull("forecastEnd", "forecastEnd", reader)
                3 -> forecastStart = stringAdapter.fromJson(reader) ?: throw unexpectedNull("forecastStart", "forecastStart", reader)
                4 -> humidity = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("humidity", "humidity", reader)
                5 -> precipitationAmount = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("precipitationAmount", "precipitationAmount", reader)
                6 -> precipitationChance = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("precipitationChance", "precipitationChance", reader)
                7 -> precipitationType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("precipitationType", "precipitationType", reader)
                8 -> temperatureMax = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("temperatureMax", "temperatureMax", reader)
                9 -> temperatureMin = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("temperatureMin", "temperatureMin", reader)
                10 -> windDirection = intAdapter.fromJson(reader) ?: throw unexpectedNull("windDirection", "windDirection", reader)
                11 -> windGustSpeedMax = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("windGustSpeedMax", "windGustSpeedMax", reader)
                12 -> windSpeed = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("windSpeed", "windSpeed", reader)
                13 -> windSpeedMax = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("windSpeedMax", "windSpeedMax", reader)
                -1 -> {
                    // Both calls are required: skipName consumes the unknown key, and skipValue
                    // discards its whole value, including nested objects or arrays. Extra server
                    // fields are therefore ignored instead of breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader sits just past this object.
        reader.endObject()

        // The first local that is still null throws missingProperty. A payload without windSpeed,
        // for example, fails even when all thirteen other keys are present and valid.
        return DaytimeForecast(
            cloudCover = cloudCover ?: throw missingProperty("cloudCover", "cloudCover", reader),
            conditionCode = conditionCode ?: throw missingProperty("conditionCode", "conditionCode", reader),
            forecastEnd = forecastEnd ?: throw missingProperty("forecastEnd", "forecastEnd", reader),
            forecastStart = forecastStart ?: throw missingProperty("forecastStart", "forecastStart", reader),
            humidity = humidity ?: throw missingProperty("humidity", "humidity", reader),
            precipitationAmount = precipitationAmount ?: throw missingProperty("precipitationAmount", "precipitationAmount", reader),
            precipitationChance = precipitationChance ?: throw missingProperty("precipitationChance", "precipitationChance", reader),
            precipitationType = precipitationType ?: throw missingProperty("precipitationType", "precipitationType", reader),
            temperatureMax = temperatureMax ?: throw missingProperty("temperatureMax", "temperatureMax", reader),
            temperatureMin = temperatureMin ?: throw missingProperty("temperatureMin", "temperatureMin", reader),
            windDirection = windDirection ?: throw missingProperty("windDirection", "windDirection", reader),
            windGustSpeedMax = windGustSpeedMax ?: throw missingProperty("windGustSpeedMax", "windGustSpeedMax", reader),
            windSpeed = windSpeed ?: throw missingProperty("windSpeed", "windSpeed", reader),
            windSpeedMax = windSpeedMax ?: throw missingProperty("windSpeedMax", "windSpeedMax", reader)
        )
    }

    /**
     * Writes the fields in the same order as options. A null argument throws instead of being
     * written as JSON null, so callers needing nullable output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DaytimeForecast?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cloudCover")
        doubleAdapter.toJson(writer, value_.cloudCover)
        writer.name("conditionCode")
        weatherConditionAdapter.toJson(writer, value_.conditionCode)
        writer.name("forecastEnd")
        stringAdapter.toJson(writer, value_.forecastEnd)
        writer.name("forecastStart")
        stringAdapter.toJson(writer, value_.forecastStart)
        writer.name("humidity")
        doubleAdapter.toJson(writer, value_.humidity)
        writer.name("precipitationAmount")
        doubleAdapter.toJson(writer, value_.precipitationAmount)
        writer.name("precipitationChance")
        doubleAdapter.toJson(writer, value_.precipitationChance)
        writer.name("precipitationType")
        stringAdapter.toJson(writer, value_.precipitationType)
        writer.name("temperatureMax")
        doubleAdapter.toJson(writer, value_.temperatureMax)
        writer.name("temperatureMin")
        doubleAdapter.toJson(writer, value_.temperatureMin)
        writer.name("windDirection")
        intAdapter.toJson(writer, value_.windDirection)
        writer.name("windGustSpeedMax")
        doubleAdapter.toJson(writer, value_.windGustSpeedMax)
        writer.name("windSpeed")
        doubleAdapter.toJson(writer, value_.windSpeed)
        writer.name("windSpeedMax")
        doubleAdapter.toJson(writer, value_.windSpeedMax)
        writer.endObject()
    }

    /**
     * Labels the adapter with its target type in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DaytimeForecast)"

}
