/*
 * Converts between JSON objects and CurrentWeather values through Moshi, reading and writing
 * twenty named properties. fromJson walks the object's keys once and matches each key against a
 * fixed name table by index. It decodes each value with an adapter shared by all properties of
 * that value type, stores it in a local, and skips unknown keys. Once the object closes, every
 * property must have been seen, or the read fails. toJson writes the same twenty keys in the same
 * order, so fromJson can read its output back.
 */
package nu.veldezo.event_core.data.model

import com.google.android.gms.internal.play_billing.v1_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Builds its delegate adapters once from the given Moshi instance and keeps them as fields, so
 * every read and write reuses the same instances.
 */
class CurrentWeatherJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentWeather>() {

    /**
     * The position in this list is what selectName returns, so the when branches in fromJson must
     * use the same order. For example, the key "humidity" is at position 7 and lands in branch 7.
     * Adding a property means adding its name here and a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "asOf",
        "cloudCover",
        "cloudCoverHighAltPct",
        "cloudCoverLowAltPct",
        "cloudCoverMidAltPct",
        "conditionCode",
        "daylight",
        "humidity",
        "name",
        "precipitationIntensity",
        "pressure",
        "pressureTrend",
        "temperature",
        "temperatureApparent",
        "temperatureDewPoint",
        "uvIndex",
        "visibility",
        "windDirection",
        "windGust",
        "windSpeed"
    )

    /**
     * There is one adapter per value type, shared by every property of that type. The trailing
     * name is just the first property of that type, so this adapter also serves name and
     * pressureTrend.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "asOf"
    )

    /**
     * This is requested for the primitive double type, and the one instance decodes all thirteen
     * Double properties.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "cloudCover"
    )

    /**
     * Whatever adapter the Moshi instance supplies for WeatherCondition decides which
     * conditionCode values are accepted.
     */
    private val weatherConditionAdapter: JsonAdapter<WeatherCondition> = moshi.adapter(
        WeatherCondition::class.java,
        emptySet(),
        "conditionCode"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "daylight"
    )

    /**
     * Shared by uvIndex and windDirection. A fractional number such as 3.5 makes the read fail
     * instead of being truncated to 3.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "uvIndex"
    )

    override fun fromJson(reader: JsonReader): CurrentWeather {
        // Each local starts as null, meaning "not seen yet". A later key with the same name
        // overwrites the earlier value, so with duplicate keys the last one wins.
        var asOf: String? = null
        var cloudCover: Double? = null
        var cloudCoverHighAltPct: Double? = null
        var cloudCoverLowAltPct: Double? = null
        var cloudCoverMidAltPct: Double? = null
        var conditionCode: WeatherCondition? = null
        var daylight: Boolean? = null
        var humidity: Double? = null
        var name: String? = null
        var precipitationIntensity: Double? = null
        var pressure: Double? = null
        var pressureTrend: String? = null
        var temperature: Double? = null
        var temperatureApparent: Double? = null
        var temperatureDewPoint: Double? = null
        var uvIndex: Int? = null
        var visibility: Double? = null
        var windDirection: Int? = null
        var windGust: Double? = null
        var windSpeed: Double? = null

        // Fails unless the next token opens an object, so a top-level array or primitive is
        // rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the index of the matching name in options, or -1 for a key that is not in the
            // table.
            when (reader.selectName(options)) {
                // An explicit JSON null, or any null result from the adapter, aborts the read
                // through unexpectedNull rather than being treated as an absent key.
                0 -> asOf = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("asOf", "asOf", reader)

                1 -> cloudCover = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("cloudCover", "cloudCover", reader)

                2 -> cloudCoverHighAltPct = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("cloudCoverHighAltPct", "cloudCoverHighAltPct", reader)

                3 -> cloudCoverLowAltPct = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("cloudCoverLowAltPct", "cloudCoverLowAltPct", reader)

                4 -> cloudCoverMidAltPct = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("cloudCoverMidAltPct", "cloudCoverMidAltPct", reader)

                5 -> conditionCode = weatherConditionAdapter.fromJson(reader)
                    ?: throw unexpectedNull("conditionCode", "conditionCode", reader)

                6 -> daylight = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("daylight", "daylight", reader)

                7 -> humidity = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("humidity", "humidity", reader)

                8 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)

                9 -> precipitationIntensity = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "precipitationIntensity",
                        "precipitationIntensity",
                        reader
                    )

                10 -> pressure = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("pressure", "pressure", reader)

                11 -> pressureTrend = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("pressureTrend", "pressureTrend", reader)

                12 -> temperature = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("temperature", "temperature", reader)

                13 -> temperatureApparent = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "temperatureApparent",
                        "temperatureApparent",
                        reader
                    )

                14 -> temperatureDewPoint = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "temperatureDewPoint",
                        "temperatureDewPoint",
                        reader
                    )

                15 -> uvIndex = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("uvIndex", "uvIndex", reader)

                16 -> visibility = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("visibility", "visibility", reader)

                17 -> windDirection = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("windDirection", "windDirection", reader)

                18 -> windGust = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("windGust", "windGust", reader)

                19 -> windSpeed = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("windSpeed", "windSpeed", reader)

                -1 -> {
                    // Both calls are needed: skipName consumes the unknown key and skipValue
                    // consumes its whole value, nested objects or arrays included, so the loop
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing document, such as
        // CurrentWeatherResponseJsonAdapter, continues at the right token.
        reader.endObject()

        // Absence is checked only here, after the whole object has been read, and in argument
        // order. If both asOf and windSpeed are missing, the error names asOf.
        return CurrentWeather(
            asOf = asOf ?: throw missingProperty("asOf", "asOf", reader),
            cloudCover = cloudCover ?: throw missingProperty("cloudCover", "cloudCover", reader),
            cloudCoverHighAltPct = cloudCoverHighAltPct
                ?: throw missingProperty("cloudCoverHighAltPct", "cloudCoverHighAltPct", reader),
            cloudCoverLowAltPct = cloudCoverLowAltPct
                ?: throw missingProperty("cloudCoverLowAltPct", "cloudCoverLowAltPct", reader),
            cloudCoverMidAltPct = cloudCoverMidAltPct
                ?: throw missingProperty("cloudCoverMidAltPct", "cloudCoverMidAltPct", reader),
            conditionCode = conditionCode
                ?: throw missingProperty("conditionCode", "conditionCode", reader),
            daylight = daylight ?: throw missingProperty("daylight", "daylight", reader),
            humidity = humidity ?: throw missingProperty("humidity", "humidity", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            precipitationIntensity = precipitationIntensity
                ?: throw missingProperty(
                    "precipitationIntensity",
                    "precipitationIntensity",
                    reader
                ),
            pressure = pressure ?: throw missingProperty("pressure", "pressure", reader),
            pressureTrend = pressureTrend
                ?: throw missingProperty("pressureTrend", "pressureTrend", reader),
            temperature = temperature ?: throw missingProperty("temperature", "temperature", reader),
            temperatureApparent = temperatureApparent
                ?: throw missingProperty("temperatureApparent", "temperatureApparent", reader),
            temperatureDewPoint = temperatureDewPoint
                ?: throw missingProperty("temperatureDewPoint", "temperatureDewPoint", reader),
            uvIndex = uvIndex ?: throw missingProperty("uvIndex", "uvIndex", reader),
            visibility = visibility ?: throw missingProperty("visibility", "visibility", reader),
            windDirection = windDirection
                ?: throw missingProperty("windDirection", "windDirection", reader),
            windGust = windGust ?: throw missingProperty("windGust", "windGust", reader),
            windSpeed = windSpeed ?: throw missingProperty("windSpeed", "windSpeed", reader)
        )
    }

    /**
     * Writing a null CurrentWeather throws. Nullable writes go through the nullSafe wrapper named
     * in the message.
     */
    override fun toJson(writer: JsonWriter, value: CurrentWeather?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Every property is written on each call, in the same order as options. The delegates
        // apply Moshi's usual writer rules, so a non-lenient writer rejects a NaN or infinite
        // double.
        writer.beginObject()
        writer.name("asOf")
        stringAdapter.toJson(writer, value.asOf)
        writer.name("cloudCover")
        doubleAdapter.toJson(writer, value.cloudCover)
        writer.name("cloudCoverHighAltPct")
        doubleAdapter.toJson(writer, value.cloudCoverHighAltPct)
        writer.name("cloudCoverLowAltPct")
        doubleAdapter.toJson(writer, value.cloudCoverLowAltPct)
        writer.name("cloudCoverMidAltPct")
        doubleAdapter.toJson(writer, value.cloudCoverMidAltPct)
        writer.name("conditionCode")
        weatherConditionAdapter.toJson(writer, value.conditionCode)
        writer.name("daylight")
        booleanAdapter.toJson(writer, value.daylight)
        writer.name("humidity")
        doubleAdapter.toJson(writer, value.humidity)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("precipitationIntensity")
        doubleAdapter.toJson(writer, value.precipitationIntensity)
        writer.name("pressure")
        doubleAdapter.toJson(writer, value.pressure)
        writer.name("pressureTrend")
        stringAdapter.toJson(writer, value.pressureTrend)
        writer.name("temperature")
        doubleAdapter.toJson(writer, value.temperature)
        writer.name("temperatureApparent")
        doubleAdapter.toJson(writer, value.temperatureApparent)
        writer.name("temperatureDewPoint")
        doubleAdapter.toJson(writer, value.temperatureDewPoint)
        writer.name("uvIndex")
        intAdapter.toJson(writer, value.uvIndex)
        writer.name("visibility")
        doubleAdapter.toJson(writer, value.visibility)
        writer.name("windDirection")
        intAdapter.toJson(writer, value.windDirection)
        writer.name("windGust")
        doubleAdapter.toJson(writer, value.windGust)
        writer.name("windSpeed")
        doubleAdapter.toJson(writer, value.windSpeed)
        // Closes the object, leaving the writer ready for the caller's next name or value.
        writer.endObject()
    }

    override fun toString(): String {
        return v1_2.n(36, "GeneratedJsonAdapter(CurrentWeather)")
    }
}
