/*
 * Turns one JSON object into a WeatherAlert and writes a WeatherAlert back as JSON, with all
 * twelve properties required. fromJson reads the object's keys once and matches each one by its
 * index in a fixed name table. It passes each value to one of three delegate adapters that Moshi
 * supplies at construction, and builds the alert only after the closing brace, once every key has
 * been seen. toJson writes the same twelve names in the table's order through the same delegates.
 * Apart from those delegates and the name table, no state carries over between calls.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherAlertSeverity

class WeatherAlertJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeatherAlert>() {

    /**
     * selectName returns a position in this list, so the order here must match the when branches
     * in fromJson; for example, a key "expireTime" yields 6. Matching is on exact names, so a key
     * spelled "attributionUrl" would count as unknown and be skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributionURL",
        "certainty",
        "countryCode",
        "description",
        "detailsUrl",
        "eventSource",
        "expireTime",
        "importance",
        "issuedTime",
        "severity",
        "source",
        "urgency"
    )

    /**
     * One String delegate serves all nine text properties, from attributionURL through urgency.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "attributionURL")
    /**
     * Both expireTime and issuedTime go through this ZonedDateTime delegate, so how both times are
     * parsed and written depends on the ZonedDateTime adapter registered with the Moshi instance.
     */
    private val expireTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "expireTime")
    private val severityAdapter: JsonAdapter<nu.veldezo.event_core.data.model.WeatherAlertSeverity> =
        moshi.adapter(nu.veldezo.event_core.data.model.WeatherAlertSeverity::class.java, emptySet(), "severity")

    /**
     * Each local stays null until its key is read, which is how a missing key is told apart from a
     * present one; if a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): WeatherAlert {
        var attributionURL: String? = null
        var certainty: String? = null
        var countryCode: String? = null
        var description: String? = null
        var detailsUrl: String? = null
        var eventSource: String? = null
        var expireTime: ZonedDateTime? = null
        var importance: String? = null
        var issuedTime: ZonedDateTime? = null
        var severity: nu.veldezo.event_core.data.model.WeatherAlertSeverity? = null
        var source: String? = null
        var urgency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A known key whose value is JSON null fails here at once with unexpectedNull, rather
            // than later as a missing property.
            when (reader.selectName(options)) {
                0 -> attributionURL = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attributionURL", "attributionURL", reader)

                1 -> certainty = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("certainty", "certainty", reader)

                2 -> countryCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)

                3 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)

                4 -> detailsUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("detailsUrl", "detailsUrl", reader)

                5 -> eventSource = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventSource", "eventSource", reader)

                6 -> expireTime = expireTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expireTime", "expireTime", reader)

                7 -> importance = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("importance", "importance", reader)

                8 -> issuedTime = expireTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("issuedTime", "issuedTime", reader)

                9 -> severity = severityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("severity", "severity", reader)

                10 -> source = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("source", "source", reader)

                11 -> urgency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("urgency", "urgency", reader)

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value; unknown keys are dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before any required-property check, so the reader is
        // already past this object even when building the alert then fails.
        reader.endObject()

        // The arguments are checked in order, so when several keys are absent the error names only
        // the first one, for example attributionURL ahead of certainty.
        return WeatherAlert(
            attributionURL = attributionURL ?: throw Util.missingProperty("attributionURL", "attributionURL", reader),
            certainty = certainty ?: throw Util.missingProperty("certainty", "certainty", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            detailsUrl = detailsUrl ?: throw Util.missingProperty("detailsUrl", "detailsUrl", reader),
            eventSource = eventSource ?: throw Util.missingProperty("eventSource", "eventSource", reader),
            expireTime = expireTime ?: throw Util.missingProperty("expireTime", "expireTime", reader),
            importance = importance ?: throw Util.missingProperty("importance", "importance", reader),
            issuedTime = issuedTime ?: throw Util.missingProperty("issuedTime", "issuedTime", reader),
            severity = severity ?: throw Util.missingProperty("severity", "severity", reader),
            source = source ?: throw Util.missingProperty("source", "source", reader),
            urgency = urgency ?: throw Util.missingProperty("urgency", "urgency", reader)
        )
    }

    /**
     * fromJson never returns null, and a null alert is refused here too; callers that may hold
     * null must use the nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value_: WeatherAlert?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the name table's fixed order, whatever order they arrived in
        // when read.
        writer.beginObject()
        writer.name("attributionURL")
        stringAdapter.toJson(writer, value_.attributionURL)
        writer.name("certainty")
        stringAdapter.toJson(writer, value_.certainty)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("detailsUrl")
        stringAdapter.toJson(writer, value_.detailsUrl)
        writer.name("eventSource")
        stringAdapter.toJson(writer, value_.eventSource)
        writer.name("expireTime")
        expireTimeAdapter.toJson(writer, value_.expireTime)
        writer.name("importance")
        stringAdapter.toJson(writer, value_.importance)
        writer.name("issuedTime")
        expireTimeAdapter.toJson(writer, value_.issuedTime)
        writer.name("severity")
        severityAdapter.toJson(writer, value_.severity)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("urgency")
        stringAdapter.toJson(writer, value_.urgency)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 34 is the exact length of the result: 20 characters for
        // "GeneratedJsonAdapter", 2 for the brackets and 12 for "WeatherAlert".
        return buildString(34) {
            append("GeneratedJsonAdapter").append('(').append("WeatherAlert").append(')')
        }
    }
}
