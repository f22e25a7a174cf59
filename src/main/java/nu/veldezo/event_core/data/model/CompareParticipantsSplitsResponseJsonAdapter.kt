/*
 * Converts CompareParticipantsSplitsResponse to and from a JSON object whose only known key, data,
 * holds an array of items. fromJson skips every other key and throws if data is null or absent.
 * Each array element goes to the adapter Moshi supplies for CompareParticipantsSplitsItem. toJson
 * writes the single data key.
 */
package nu.veldezo.event_core.data.model

import M.DispatchHolder
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import Va.JsonAdapterFactory

class CompareParticipantsSplitsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CompareParticipantsSplitsResponse>() {

    override fun toString(): String = "GeneratedJsonAdapter(CompareParticipantsSplitsResponse)"

    private val options: DispatchHolder = DispatchHolder.fromStrings("data")

    /**
     * Built once from a runtime parameterized List type. An error thrown while reading any element
     * propagates out of fromJson, since nothing here catches it.
     */
    private val listAdapter = moshi.adapter<List<CompareParticipantsSplitsItem>>(Types.newParameterizedType(List::class.java,
            CompareParticipantsSplitsItem::class.java), emptySet(), "dataItems")
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CompareParticipantsSplitsResponse {
        var dataItems: List<CompareParticipantsSplitsItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val listAdapter = listAdapter
            when (reader.selectName(options)) {
                0 -> {
                    // For {"data": []} the result holds an empty list. {"data": null} throws here,
                    // and {} throws after endObject.
                    dataItems = listAdapter.fromJson(reader) 
                    if (dataItems == null) throw JsonAdapterFactory.unexpectedNull("dataItems", "data", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        if (dataItems == null) throw JsonAdapterFactory.missingProperty("dataItems", "data", reader)
        return CompareParticipantsSplitsResponse(dataItems = dataItems)
    }

    override fun toJson(writer: JsonWriter, value_: CompareParticipantsSplitsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value_.dataItems)
        writer.endObject()
    }
}
