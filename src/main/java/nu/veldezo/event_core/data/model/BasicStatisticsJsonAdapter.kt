/*
 * Converts BasicStatistics to and from a two-key JSON object. fromJson reads value and subtitle in
 * any order and skips other keys. It throws at once on an explicit null and, once the object ends,
 * throws for a key that never appeared. toJson writes both keys in that order.
 */
package nu.veldezo.event_core.data.model

import M.DispatchHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import Va.JsonAdapterFactory

class BasicStatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<BasicStatistics>() {

    override fun toString(): String = "GeneratedJsonAdapter(BasicStatistics)"

    /**
     * Index 0 is value and index 1 is subtitle, matching the when branches in fromJson.
     */
    private val options: DispatchHolder = DispatchHolder.fromStrings("value", "subtitle")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "value")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "subtitle")
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BasicStatistics {
        var value: Int? = null
        var subtitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val intAdapter = intAdapter
            val stringAdapter = stringAdapter
            // For {"value": 12, "subtitle": "km", "extra": [1]}, the extra array is skipped whole
            // and the result is BasicStatistics(12, "km"). For {"subtitle": "km"} alone, the
            // missingProperty check for value throws after the loop.
            when (reader.selectName(options)) {
                0 -> {
                    value = intAdapter.fromJson(reader) 
                    if (value == null) throw JsonAdapterFactory.unexpectedNull("value__", "value", reader)
                }

                1 -> {
                    subtitle = stringAdapter.fromJson(reader) 
                    if (subtitle == null) throw JsonAdapterFactory.unexpectedNull("subtitle", "subtitle", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        if (value == null) throw JsonAdapterFactory.missingProperty("value__", "value", reader)
        if (subtitle == null) throw JsonAdapterFactory.missingProperty("subtitle", "subtitle", reader)
        return BasicStatistics(value = value, subtitle = subtitle)
    }

    /**
     * A null argument throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BasicStatistics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }
}
