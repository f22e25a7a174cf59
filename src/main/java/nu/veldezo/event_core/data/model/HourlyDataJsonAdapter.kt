/*
 * Converts HourlyData to and from JSON by hand, one key per property. The options table fixes an
 * index for each of the 18 keys, and fromJson maps each name it reads to that index through
 * selectName. It decodes the value with an adapter for its type and collects the values in local
 * nullable variables. It builds the object only after the closing brace. toJson writes the same
 * keys in the same order, and the per-type adapters are looked up once from Moshi at construction
 * and reused on every call.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.ZonedDateTime

/**
 * Every adapter lookup runs in the constructor, so the Moshi passed in must already be able to
 * supply a ZonedDateTime adapter, which Moshi lacks by default. Without one, construction fails
 * rather than the first parse.
 */
internal class HourlyDataJsonAdapter(moshi: Moshi) : JsonAdapter<HourlyData>() {
    /**
     * Produces "GeneratedJsonAdapter(HourlyData)"; 32 is only the builder's starting capacity.
     */
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("HourlyData").append(')')
    }

    /**
     * The position of each name is the index selectName returns, from 0 for cloudCover to 17 for
     * windSpeed (uvIndex is 13). The when branches in fromJson are keyed on these numbers, so
     * adding or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cloudCover", "conditionCode",
            "daylight", "forecastStart", "humidity", "precipitationAmount", "precipitationChance",
            "precipitationIntensity", "precipitationType", "pressure", "pressureTrend",
            "temperature", "temperatureApparent", "uvIndex", "visibility", "windDirection",
            "windGust", "windSpeed")

    /**
     * One Double adapter serves all eleven Double fields. The trailing field name only labels the
     * lookup if Moshi cannot find an adapter.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "cloudCover")

    private val conditionCodeAdapter: JsonAdapter<WeatherCondition> =
            moshi.adapter(WeatherCondition::class.java, emptySet(), "conditionCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "daylight")

    private val forecastStartAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "forecastStart")

    /**
     * Shared by precipitationType and pressureTrend.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "precipitationType")

    /**
     * Shared by uvIndex and windDirection.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "uvIndex")

    /**
     * A local left null means the key has not been seen yet. An explicit JSON null fails at once
     * through unexpectedNull, while a key that never appears fails after the object ends through
     * missingProperty. A key that occurs twice keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): HourlyData {
        reader.beginObject()
        var cloudCover: Double? = null
        var conditionCode: WeatherCondition? = null
        var daylight: Boolean? = null
        var forecastStart: ZonedDateTime? = null
        var humidity: Double? = null
        var precipitationAmount: Double? = null
        var precipitationChance: Double? = null
        var precipitationIntensity: Double? = null
        var precipitationType: String? = null
        var pressure: Double? = null
        var pressureTrend: String? = null
        var temperature: Double? = null
        var temperatureApparent: Double? = null
        var uvIndex: Int? = null
        var visibility: Double? = null
        var windDirection: Int? = null
        var windGust: Double? = null
        var windSpeed: Double? = null
        while (reader.hasNext()) {
            // A name outside options yields -1, and each known name yields its table index.
            when (reader.selectName(options)) {
                // For example, "cloudCover": null throws here, naming cloudCover and the reader's
                // current path.
                0 -> cloudCover = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("cloudCover",
                        "cloudCover", reader)
                1 -> conditionCode = conditionCodeAdapter.fromJson(reader) ?:
                        throw unexpectedNull("conditionCode", "conditionCode", reader)
                2 -> daylight = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("daylight",
                        "daylight", reader)
                3 -> forecastStart = forecastStartAdapter.fromJson(reader) ?:
                        throw unexpectedNull("forecastStart", "forecastStart", reader)
                4 -> humidity = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("humidity",
                        "humidity", reader)
                5 -> precipitationAmount = doubleAdapter.fromJson(reader) ?:
                        throw unexpectedNull("precipitationAmount", "precipitationAmount", reader)
                6 -> precipitationChance = doubleAdapter.fromJson(reader) ?:
                         throw unexpectedNull("precipitationChance", "precipitationChance", reader)
                7 -> precipitationIntensity = doubleAdapter.fromJson(reader) ?: throw
                        unexpectedNull("precipitationIntensity", "precipitationIntensity", reader)
                8 -> precipitationType = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("precipitationType", "precipitationType", reader)
                9 -> pressure = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("pressure",
                        "pressure", reader)
                10 -> pressureTrend = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("pressureTrend", "pressureTrend", reader)
                11 -> temperature = doubleAdapter.fromJson(reader) ?:
                        throw unexpectedNull("temperature", "temperature", reader)
                12 -> temperatureApparent = doubleAdapter.fromJson(reader) ?:
                        throw unexpectedNull("temperatureApparent", "temperatureApparent", reader)
                13 -> uvIndex = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("uvIndex", "uvIndex", reader)
                14 -> visibility = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("visibility",
                        "visibility", reader)
                15 -> windDirection = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("windDirection", "windDirection", reader)
                16 -> windGust = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("windGust",
                        "windGust", reader)
                17 -> windSpeed = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("windSpeed",
                        "windSpeed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, nested objects or arrays included, so the next loop turn
                    // starts at a name.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before any missing-property check. A missing key therefore
        // still leaves the reader positioned after this object.
        reader.endObject()
        // Kotlin evaluates these arguments in the order written, so only the first absent property
        // is reported. For example, input holding only cloudCover throws missingProperty for
        // conditionCode.
        return HourlyData(
                cloudCover = cloudCover ?: throw missingProperty("cloudCover", "cloudCover",
                        reader),
                conditionCode = conditionCode ?: throw missingProperty("conditionCode",
                        "conditionCode", reader),
                daylight = daylight ?: throw missingProperty("daylight", "daylight", reader),
                forecastStart = forecastStart ?: throw missingProperty("forecastStart",
                        "forecastStart", reader),
                humidity = humidity ?: throw missingProperty("humidity", "humidity", reader),
                precipitationAmount = precipitationAmount ?:
                        throw missingProperty("precipitationAmount", "precipitationAmount", reader),
                precipitationChance = precipitationChance ?:
                        throw missingProperty("precipitationChance", "precipitationChance", reader),
                precipitationIntensity = precipitationIntensity ?:
                        throw missingProperty("precipitationIntensity", "precipitationIntensity",
                                reader),
                precipitationType = precipitationType ?:
                        throw missingProperty("precipitationType", "precipitationType", reader),
                pressure = pressure ?: throw missingProperty("pressure", "pressure", reader),
                pressureTrend = pressureTrend ?: throw missingProperty("pressureTrend",
                        "pressureTrend", reader),
                temperature = temperature ?: throw missingProperty("temperature", "temperature",
                        reader),
                temperatureApparent = temperatureApparent ?:
                        throw missingProperty("temperatureApparent", "temperatureApparent", reader),
                uvIndex = uvIndex ?: throw missingProperty("uvIndex", "uvIndex", reader),
                visibility = visibility ?: throw missingProperty("visibility", "visibility",
                reader), windDirection = windDirection ?: throw missingProperty("windDirection",
                "windDirection", reader), windGust = windGust ?: throw missingProperty("windGust",
                "windGust", reader), windSpeed = windSpeed ?: throw missingProperty("windSpeed",
                "windSpeed", reader))
    }

    /**
     * Writes all 18 keys, none of them conditionally, in the same order as options. What it writes
     * is what fromJson expects, so a written value can be read back.
     */
    public override fun toJson(writer: JsonWriter, value_: HourlyData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cloudCover")
        doubleAdapter.toJson(writer, value_.cloudCover)
        writer.name("conditionCode")
        conditionCodeAdapter.toJson(writer, value_.conditionCode)
        writer.name("daylight")
        booleanAdapter.toJson(writer, value_.daylight)
        writer.name("forecastStart")
        // The shape of the timestamp, such as string or number, is decided by whatever
        // ZonedDateTime adapter the Moshi instance supplied.
        forecastStartAdapter.toJson(writer, value_.forecastStart)
        writer.name("humidity")
        doubleAdapter.toJson(writer, value_.humidity)
        writer.name("precipitationAmount")
        doubleAdapter.toJson(writer, value_.precipitationAmount)
        writer.name("precipitationChance")
        doubleAdapter.toJson(writer, value_.precipitationChance)
        writer.name("precipitationIntensity")
        doubleAdapter.toJson(writer, value_.precipitationIntensity)
        writer.name("precipitationType")
        stringAdapter.toJson(writer, value_.precipitationType)
        writer.name("pressure")
        doubleAdapter.toJson(writer, value_.pressure)
        writer.name("pressureTrend")
        stringAdapter.toJson(writer, value_.pressureTrend)
        writer.name("temperature")
        doubleAdapter.toJson(writer, value_.temperature)
        writer.name("temperatureApparent")
        doubleAdapter.toJson(writer, value_.temperatureApparent)
        writer.name("uvIndex")
        intAdapter.toJson(writer, value_.uvIndex)
        writer.name("visibility")
        doubleAdapter.toJson(writer, value_.visibility)
        writer.name("windDirection")
        intAdapter.toJson(writer, value_.windDirection)
        writer.name("windGust")
        doubleAdapter.toJson(writer, value_.windGust)
        writer.name("windSpeed")
        doubleAdapter.toJson(writer, value_.windSpeed)
        writer.endObject()
    }
}
