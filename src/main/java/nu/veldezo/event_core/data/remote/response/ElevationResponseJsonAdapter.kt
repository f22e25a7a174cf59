/*
 * Turns a JSON object with the keys message, count and data into an ElevationResponse and back.
 * fromJson walks the object key by key and stores each recognised value in a local. Only after the
 * closing brace does it check that all three were seen, and then it builds the response. toJson
 * writes the three keys in a fixed order, whatever order they were read in. The field adapters are
 * looked up once from the Moshi instance passed to the constructor and reused for every call.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class ElevationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ElevationResponse>() {

    /**
     * The position in this list is the index selectName returns, so the branches in fromJson must
     * stay in the same order as these names.
     */
    private val options = JsonReader.Options.of("message", "count", "data")

    private val messageAdapter = moshi.adapter<String>(String::class.java, emptySet(), "message")
    private val countAdapter =
        moshi.adapter<Int>(Int::class.java, emptySet(), "count")
    private val dataAdapter = moshi.adapter<List<ElevationData>>(
        Types.newParameterizedType(List::class.java, ElevationData::class.java),
        emptySet(), "data"
    )

    override fun fromJson(reader: JsonReader): ElevationResponse {

        var message: String? = null
        var count: Int? = null
        var data: List<ElevationData>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key simply overwrites the earlier
            // value; a JSON null for any of the three keys ends parsing with an exception.
            when (reader.selectName(options)) {
                0 -> message = messageAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "message", "message", reader
                )
                1 -> count = countAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "count", "count", reader
                )
                2 -> data = dataAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "data_", "data", reader
                )
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so the name
                    // has to be skipped before its value can be.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ElevationResponse(
            message = message ?: throw missingProperty("message", "message", reader),
            count = count ?: throw missingProperty("count", "count", reader),
            data = data ?: throw missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ElevationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * The capacity of 39 is exactly the length of the result: 21 characters of prefix, 17 for the
     * type name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ElevationResponse").append(')')
    }
}
