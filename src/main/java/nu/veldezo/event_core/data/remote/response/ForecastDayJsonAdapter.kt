/*
 * Reads and writes a ForecastDay as one JSON object with sixteen named keys, using Moshi. The
 * constructor gets one delegate adapter per value type from the given Moshi. One ZonedDateTime
 * adapter serves both forecast times, one Double adapter serves all seven numeric fields, and one
 * String adapter serves the four text fields. fromJson matches each key to its index in options,
 * keeps the values in local nullable variables and builds the ForecastDay only after the object is
 * closed. toJson writes the same sixteen keys back in the order they have in options.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * JSON [JsonAdapter] for [ForecastDay]
 */
class ForecastDayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ForecastDay>() {

    // JsonReader.Options based on @Json annotations
    private val options: JsonReader.Options = JsonReader.Options.of(
        "conditionCode",
        "forecastEnd",
        "forecastStart",
        "maxUvIndex",
        "precipitationAmount",
        "precipitationChance",
        "precipitationType",
        "sunrise",
        "temperatureMax",
        "temperatureMin",
        "windGustSpeedMax",
        "windSpeedAvg",
        "windSpeedMax",
        "daytimeForecast",
        "moonPhase",
        "sunset",
    )

    // Store all adapters required by the properties and create them using the provided
    // moshi instance.
    private val conditionCodeAdapter: JsonAdapter<WeatherCondition> =
        moshi.adapter(WeatherCondition::class.java, emptySet(), "conditionCode")
    /**
     * Used for both forecastEnd and forecastStart. The trailing name only labels the field in
     * Moshi's error messages, so sharing the adapter does not tie it to one key.
     */
    private val forecastEndAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "forecastEnd")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "maxUvIndex")
    /**
     * Built for the primitive double type and shared by all seven numeric fields, from
     * precipitationAmount through windSpeedMax.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "precipitationAmount")
    /**
     * Shared by precipitationType, sunrise, moonPhase and sunset, so sunrise and sunset stay raw
     * strings and are never parsed as times.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "precipitationType")
    /**
     * The Moshi passed in must supply adapters for WeatherCondition, ZonedDateTime and
     * DaytimeForecast. If moshi.adapter finds none, constructing this adapter fails, before any
     * JSON is read.
     */
    private val daytimeForecastAdapter: JsonAdapter<DaytimeForecast> =
        moshi.adapter(DaytimeForecast::class.java, emptySet(), "daytimeForecast")

    /**
     * Capacity 33 is the exact length of the result: 20 for GeneratedJsonAdapter, plus 2 brackets,
     * plus 11 for ForecastDay.
     */
    override fun toString(): String = buildString(capacity = 33) {
        append("GeneratedJsonAdapter").append('(').append("ForecastDay").append(')')
    }

    /**
     * Every property but moonPhase and sunset is required: a key that is absent fails after the
     * object is closed, and a key whose value is null fails as soon as it is read.
     */
    override fun fromJson(reader: JsonReader): ForecastDay {
        // Nullable locals let keys arrive in any order. A key that appears twice keeps only its
        // last value.
        var conditionCode: WeatherCondition? = null
        var forecastEnd: ZonedDateTime? = null
        var forecastStart: ZonedDateTime? = null
        var maxUvIndex: Int? = null
        var precipitationAmount: Double? = null
        var precipitationChance: Double? = null
        var precipitationType: String? = null
        var sunrise: String? = null
        var temperatureMax: Double? = null
        var temperatureMin: Double? = null
        var windGustSpeedMax: Double? = null
        var windSpeedAvg: Double? = null
        var windSpeedMax: Double? = null
        var daytimeForecast: DaytimeForecast? = null
        var moonPhase: String? = null
        var sunset: String? = null
        // The input must start with a JSON object; an array or a bare value fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the name within options, so each branch number
            // must match that order. Inserting a key in the middle of options shifts every later
            // branch.
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    conditionCode = conditionCodeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("conditionCode", "conditionCode", reader)
                }

                1 -> forecastEnd = forecastEndAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("forecastEnd", "forecastEnd", reader)

                // forecastStart goes through the same adapter as forecastEnd, so both times must
                // be in the one format that adapter accepts.
                2 -> forecastStart = forecastEndAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("forecastStart", "forecastStart", reader)

                3 -> maxUvIndex = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxUvIndex", "maxUvIndex", reader)

                4 -> precipitationAmount = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("precipitationAmount", "precipitationAmount", reader)

                5 -> precipitationChance = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("precipitationChance", "precipitationChance", reader)

                6 -> precipitationType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("precipitationType", "precipitationType", reader)

                7 -> sunrise = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sunrise", "sunrise", reader)

                8 -> temperatureMax = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("temperatureMax", "temperatureMax", reader)

                9 -> temperatureMin = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("temperatureMin", "temperatureMin", reader)

                10 -> windGustSpeedMax = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("windGustSpeedMax", "windGustSpeedMax", reader)

                11 -> windSpeedAvg = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("windSpeedAvg", "windSpeedAvg", reader)

                12 -> windSpeedMax = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("windSpeedMax", "windSpeedMax", reader)

                13 -> daytimeForecast = daytimeForecastAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("daytimeForecast", "daytimeForecast", reader)

                // moonPhase and sunset accept null as given. A null that follows an earlier value
                // for the same key overwrites it.
                14 -> moonPhase = stringAdapter.fromJson(reader)

                15 -> sunset = stringAdapter.fromJson(reader)
            }
        }
        // endObject consumes the closing brace, so the required-value checks below run only once
        // the whole object has been read.
        reader.endObject()
        // Example: an object that has every key except sunrise throws missingProperty for sunrise,
        // while one that lacks moonPhase builds a ForecastDay with moonPhase null.
        return ForecastDay(
            conditionCode = conditionCode ?: throw Util.missingProperty("conditionCode", "conditionCode", reader),
            forecastEnd = forecastEnd ?: throw Util.missingProperty("forecastEnd", "forecastEnd", reader),
            forecastStart = forecastStart
                ?: throw Util.missingProperty("forecastStart", "forecastStart", reader),
            maxUvIndex = maxUvIndex ?: throw Util.missingProperty("maxUvIndex", "maxUvIndex", reader),
            precipitationAmount = precipitationAmount
                ?: throw Util.missingProperty("precipitationAmount", "precipitationAmount", reader),
            precipitationChance = precipitationChance
                ?: throw Util.missingProperty("precipitationChance", "precipitationChance", reader),
            precipitationType = precipitationType
                ?: throw Util.missingProperty("precipitationType", "precipitationType", reader),
            sunrise = sunrise ?: throw Util.missingProperty("sunrise", "sunrise", reader),
            temperatureMax = temperatureMax
                ?: throw Util.missingProperty("temperatureMax", "temperatureMax", reader),
            temperatureMin = temperatureMin
                ?: throw Util.missingProperty("temperatureMin", "temperatureMin", reader),
            windGustSpeedMax = windGustSpeedMax
                ?: throw Util.missingProperty("windGustSpeedMax", "windGustSpeedMax", reader),
            windSpeedAvg = windSpeedAvg
                ?: throw Util.missingProperty("windSpeedAvg", "windSpeedAvg", reader),
            windSpeedMax = windSpeedMax ?: throw Util.missingProperty("windSpeedMax", "windSpeedMax", reader),
            daytimeForecast = daytimeForecast
                ?: throw Util.missingProperty("daytimeForecast", "daytimeForecast", reader),
            moonPhase = moonPhase,
            sunset = sunset
        )
    }

    /**
     * Writes all sixteen names in options order even when moonPhase or sunset is null; those nulls
     * are handed to stringAdapter as they are.
     */
    override fun toJson(writer: JsonWriter, value_: ForecastDay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conditionCode")
        conditionCodeAdapter.toJson(writer, value_.conditionCode)
        writer.name("forecastEnd")
        forecastEndAdapter.toJson(writer, value_.forecastEnd)
        writer.name("forecastStart")
        // forecastStart is written through the forecastEnd adapter, matching how it is read.
        forecastEndAdapter.toJson(writer, value_.forecastStart)
        writer.name("maxUvIndex")
        intAdapter.toJson(writer, value_.maxUvIndex)
        writer.name("precipitationAmount")
        doubleAdapter.toJson(writer, value_.precipitationAmount)
        writer.name("precipitationChance")
        doubleAdapter.toJson(writer, value_.precipitationChance)
        writer.name("precipitationType")
        stringAdapter.toJson(writer, value_.precipitationType)
        writer.name("sunrise")
        stringAdapter.toJson(writer, value_.sunrise)
        writer.name("temperatureMax")
        doubleAdapter.toJson(writer, value_.temperatureMax)
        writer.name("temperatureMin")
        doubleAdapter.toJson(writer, value_.temperatureMin)
        writer.name("windGustSpeedMax")
        doubleAdapter.toJson(writer, value_.windGustSpeedMax)
        writer.name("windSpeedAvg")
        doubleAdapter.toJson(writer, value_.windSpeedAvg)
        writer.name("windSpeedMax")
        doubleAdapter.toJson(writer, value_.windSpeedMax)
        writer.name("daytimeForecast")
        daytimeForecastAdapter.toJson(writer, value_.daytimeForecast)
        writer.name("moonPhase")
        stringAdapter.toJson(writer, value_.moonPhase)
        writer.name("sunset")
        stringAdapter.toJson(writer, value_.sunset)
        writer.endObject()
    }
}
