/*
 * Converts RankingFilter objects to and from JSON objects with the keys rankingId, eventId, name
 * and parameters. fromJson reads each known key through an adapter built once from the Moshi
 * instance and skips unknown keys. A JSON null under any key throws at once. Only after the whole
 * object has been read does it check that all four keys appeared, throwing for the first one that
 * is absent. toJson writes all four keys in a fixed order, and eventId reuses the Long adapter
 * built for rankingId.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull

class RankingFilterJsonAdapter(moshi: Moshi) : JsonAdapter<RankingFilter>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * numbers 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rankingId", "eventId", "name", "parameters")
    private val rankingIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "rankingId")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Values are read as Any, so each entry in the map may hold any JSON type, including null.
     */
    private val parametersAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java, String::class.java, Any::class.java
        ), emptySet(), "parameters"
    )

    override fun fromJson(reader: JsonReader): RankingFilter {
        var rankingId: Long? = null
        var eventId: Long? = null
        var name: String? = null
        var parameters: Map<String, Any?>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rankingId = rankingIdAdapter.fromJson(reader)

                ?: throw unexpectedNull("rankingId", "rankingId", reader)

                // eventId is a Long like rankingId, so the same primitive Long adapter serves both
                // keys.
                1 -> eventId = rankingIdAdapter.fromJson(reader)

                ?: throw unexpectedNull("eventId", "eventId", reader)

                2 -> name = nameAdapter.fromJson(reader)

                ?: throw unexpectedNull("name", "name", reader)

                3 -> parameters = parametersAdapter.fromJson(reader)

                ?: throw unexpectedNull("parameters", "parameters", reader)

                -1 -> {
                    // A result of -1 means the key is not in options, so both the name and its
                    // value are skipped to keep the reader aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so an object missing both rankingId and name reports
        // only rankingId.
        return RankingFilter(
            rankingId = if (rankingId != null) rankingId!! else throw missingProperty(
                "rankingId", "rankingId", reader
            ), eventId = if (eventId != null) eventId!! else throw missingProperty(
                "eventId", "eventId", reader
            ), name = if (name != null) name!! else throw missingProperty(
                "name", "name", reader
            ), parameters = if (parameters != null) parameters!! else throw missingProperty(
                "parameters", "parameters", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: RankingFilter?) {
        // A null value is rejected here; callers that need null must wrap the adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rankingId")
        rankingIdAdapter.toJson(writer, value_.rankingId)
        writer.name("eventId")
        rankingIdAdapter.toJson(writer, value_.eventId)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("parameters")
        parametersAdapter.toJson(writer, value_.parameters)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(RankingFilter)") }
}
