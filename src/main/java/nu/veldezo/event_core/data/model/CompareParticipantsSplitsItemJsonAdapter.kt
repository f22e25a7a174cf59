/*
 * Converts CompareParticipantsSplitsItem to and from JSON, mapping the key participant to
 * participantId and splits to the list. fromJson reads both keys in any order and skips unknown
 * keys. It throws on an explicit null at once and on a missing key after endObject. toJson writes
 * participant, then splits.
 */
package nu.veldezo.event_core.data.model

import M.DispatchHolder
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import Va.JsonAdapterFactory

class CompareParticipantsSplitsItemJsonAdapter(moshi: Moshi) : JsonAdapter<CompareParticipantsSplitsItem>() {

    override fun toString(): String = "GeneratedJsonAdapter(CompareParticipantsSplitsItem)"

    private val options: DispatchHolder = DispatchHolder.fromStrings("participant", "splits")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "participantId")

    /**
     * The list type is built at runtime with Types.newParameterizedType, because List<SplitX>
     * cannot be written as a class literal. Each element is parsed by whatever adapter Moshi
     * supplies for SplitX.
     */
    private val listAdapter = moshi.adapter<List<SplitX>>(Types.newParameterizedType(List::class.java, SplitX::class.java), emptySet(), "splits")
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CompareParticipantsSplitsItem {
        var participantId: Long? = null
        var splits: List<SplitX>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val longAdapter = longAdapter
            val listAdapter = listAdapter
            when (reader.selectName(options)) {
                0 -> {
                    participantId = longAdapter.fromJson(reader) 
                    // The errors here pass both the property name participantId and the JSON key
                    // participant, since the two differ for this field.
                    if (participantId == null) throw JsonAdapterFactory.unexpectedNull("participantId", "participant", reader)
                }

                1 -> {
                    // An empty array is accepted and gives an empty list; only null or absence is
                    // rejected.
                    splits = listAdapter.fromJson(reader) 
                    if (splits == null) throw JsonAdapterFactory.unexpectedNull("splits", "splits", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        if (participantId == null) throw JsonAdapterFactory.missingProperty("participantId", "participant", reader)
        if (splits == null) throw JsonAdapterFactory.missingProperty("splits", "splits", reader)
        return CompareParticipantsSplitsItem(participantId = participantId, splits = splits)
    }

    override fun toJson(writer: JsonWriter, value_: CompareParticipantsSplitsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("participant")
        longAdapter.toJson(writer, value_.participantId)
        writer.name("splits")
        listAdapter.toJson(writer, value_.splits)
        writer.endObject()
    }
}
