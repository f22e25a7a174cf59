/*
 * Reads and writes WeatherAlertDetailResponse as a flat JSON object of eighteen required keys.
 * Three child adapters are resolved once in the constructor and shared by type rather than by
 * field: one for the fifteen strings, one for the two ZonedDateTime fields and one for the Int.
 * fromJson collects values into nullable locals as keys arrive in any order, skips keys it does
 * not know, and builds the object after endObject. toJson writes every key in one fixed order.
 * Adding a property means changing options, the when branch numbers, the constructor call and
 * toJson together.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * ```
 * data class WeatherAlertDetailResponse(
 *   val attributionURL: String,
 *   val certainty: String,
 *   val description: String,
 *   val detailsUrl: String,
 *   val effectiveTime: String,
 *   val eventOnsetTime: String,
 *   val eventSource: String,
 *   val expireTime: ZonedDateTime,
 *   val id: String,
 *   val importance: String,
 *   val issuedTime: ZonedDateTime,
 *   val name: String,
 *   val phenomenon: String,
 *   val precedence: Int,
 *   val severity: String,
 *   val source: String,
 *   val token: String,
 *   val urgency: String,
 * )
 * ```
 */
class WeatherAlertDetailResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeatherAlertDetailResponse>() {
    /**
     * Position in this list is the number that selectName returns, so "precedence" at position 13
     * reaches branch 13. Reordering the list without renumbering the branches would store values
     * in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributionURL",
        "certainty",
        "description",
        "detailsUrl",
        "effectiveTime",
        "eventOnsetTime",
        "eventSource",
        "expireTime",
        "id",
        "importance",
        "issuedTime",
        "name",
        "phenomenon",
        "precedence",
        "severity",
        "source",
        "token",
        "urgency",
    )

    /**
     * Serves all fifteen String properties, and the field name passed is only that of the first
     * one.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "attributionURL",
        )

    /**
     * Shared by expireTime and issuedTime. Its lookup fails unless the Moshi instance has a
     * ZonedDateTime adapter registered.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(
            ZonedDateTime::class.java,
            emptySet(),
            "expireTime",
        )

    /**
     * Int::class.java is the primitive int type, so a value such as 2.5 fails when it is read
     * rather than being truncated.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "precedence",
        )

    override fun fromJson(reader: JsonReader): WeatherAlertDetailResponse {
        // Null in these locals means the key has not been seen yet. That state is distinct from a
        // JSON null, which throws as soon as it is read.
        var attributionURL: String? = null
        var certainty: String? = null
        var description: String? = null
        var detailsUrl: String? = null
        var effectiveTime: String? = null
        var eventOnsetTime: String? = null
        var eventSource: String? = null
        var expireTime: ZonedDateTime? = null
        var id: String? = null
        var importance: String? = null
        var issuedTime: ZonedDateTime? = null
        var name: String? = null
        var phenomenon: String? = null
        var precedence: Int? = null
        var severity: String? = null
        var source: String? = null
        var token: String? = null
        var urgency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The options lookup returns -1 for any key outside the eighteen names, including a
            // name that differs only in letter case.
            when (reader.selectName(options)) {
                // If a key appears twice, the later value replaces the earlier one. For example,
                // "id":"a" followed by "id":"b" leaves id equal to "b".
                0 -> attributionURL = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attributionURL", "attributionURL", reader)

                1 -> certainty = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("certainty", "certainty", reader)

                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)

                3 -> detailsUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("detailsUrl", "detailsUrl", reader)

                4 -> effectiveTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("effectiveTime", "effectiveTime", reader)

                5 -> eventOnsetTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventOnsetTime", "eventOnsetTime", reader)

                6 -> eventSource = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventSource", "eventSource", reader)

                // The text is parsed by whichever ZonedDateTime adapter is registered, and its
                // failure propagates from here.
                7 -> expireTime = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expireTime", "expireTime", reader)

                8 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                9 -> importance = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("importance", "importance", reader)

                10 -> issuedTime = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("issuedTime", "issuedTime", reader)

                11 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                12 -> phenomenon = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phenomenon", "phenomenon", reader)

                // Numbers go to intAdapter, and any JSON null here throws the same unexpected-null
                // error as the string fields.
                13 -> precedence = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("precedence", "precedence", reader)

                14 -> severity = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("severity", "severity", reader)

                15 -> source = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("source", "source", reader)

                16 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)

                17 -> urgency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("urgency", "urgency", reader)

                -1 -> {
                    // Both the name and its value must be skipped to keep the reader in step.
                    // Skipping only the value would make the next hasNext or selectName call read
                    // the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before validation, so any missing-property error is raised
        // with the reader already past the object.
        reader.endObject()
        // Missing keys are checked in argument order, and only the first one throws. If both
        // certainty and token are absent, the error names certainty.
        return WeatherAlertDetailResponse(
            attributionURL = attributionURL
                ?: throw Util.missingProperty("attributionURL", "attributionURL", reader),
            certainty = certainty
                ?: throw Util.missingProperty("certainty", "certainty", reader),
            description = description
                ?: throw Util.missingProperty("description", "description", reader),
            detailsUrl = detailsUrl
                ?: throw Util.missingProperty("detailsUrl", "detailsUrl", reader),
            effectiveTime = effectiveTime
                ?: throw Util.missingProperty("effectiveTime", "effectiveTime", reader),
            eventOnsetTime = eventOnsetTime
                ?: throw Util.missingProperty("eventOnsetTime", "eventOnsetTime", reader),
            eventSource = eventSource
                ?: throw Util.missingProperty("eventSource", "eventSource", reader),
            expireTime = expireTime
                ?: throw Util.missingProperty("expireTime", "expireTime", reader),
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            importance = importance
                ?: throw Util.missingProperty("importance", "importance", reader),
            issuedTime = issuedTime
                ?: throw Util.missingProperty("issuedTime", "issuedTime", reader),
            name = name
                ?: throw Util.missingProperty("name", "name", reader),
            phenomenon = phenomenon
                ?: throw Util.missingProperty("phenomenon", "phenomenon", reader),
            precedence = precedence
                ?: throw Util.missingProperty("precedence", "precedence", reader),
            severity = severity
                ?: throw Util.missingProperty("severity", "severity", reader),
            source = source
                ?: throw Util.missingProperty("source", "source", reader),
            token = token
                ?: throw Util.missingProperty("token", "token", reader),
            urgency = urgency
                ?: throw Util.missingProperty("urgency", "urgency", reader),
        )
    }

    /**
     * Writes all eighteen keys on every call, because no property can be null or omitted.
     */
    override fun toJson(writer: JsonWriter, value_: WeatherAlertDetailResponse?) {
        // A null top-level value is rejected. To write one, the caller should use the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributionURL")
        stringAdapter.toJson(writer, value_.attributionURL)
        writer.name("certainty")
        stringAdapter.toJson(writer, value_.certainty)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("detailsUrl")
        stringAdapter.toJson(writer, value_.detailsUrl)
        writer.name("effectiveTime")
        stringAdapter.toJson(writer, value_.effectiveTime)
        writer.name("eventOnsetTime")
        stringAdapter.toJson(writer, value_.eventOnsetTime)
        writer.name("eventSource")
        stringAdapter.toJson(writer, value_.eventSource)
        writer.name("expireTime")
        // Output format of both timestamps depends on the registered ZonedDateTime adapter, so a
        // round trip keeps the original text only if that adapter preserves it.
        zonedDateTimeAdapter.toJson(writer, value_.expireTime)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("importance")
        stringAdapter.toJson(writer, value_.importance)
        writer.name("issuedTime")
        zonedDateTimeAdapter.toJson(writer, value_.issuedTime)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("phenomenon")
        stringAdapter.toJson(writer, value_.phenomenon)
        writer.name("precedence")
        // precedence is written as a JSON number, which the intAdapter in fromJson reads back
        // unchanged.
        intAdapter.toJson(writer, value_.precedence)
        writer.name("severity")
        stringAdapter.toJson(writer, value_.severity)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("urgency")
        stringAdapter.toJson(writer, value_.urgency)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name in Moshi error messages and debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(WeatherAlertDetailResponse)"
}
