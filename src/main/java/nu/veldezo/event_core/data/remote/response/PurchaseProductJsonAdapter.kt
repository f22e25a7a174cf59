/*
 * Converts a PurchaseProduct to and from a JSON object with the keys "id" and "title", both
 * required and non-null. Reading walks the object's keys, hands each known value to the int or
 * string adapter taken from the Moshi instance, and builds the object only after endObject.
 * Writing emits the same two keys in a fixed order.
 */
package nu.veldezo.event_core.data.remote.response

import app.core.DispatchHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import moshiutil.Util.missingProperty
import moshiutil.Util.unexpectedNull
import helpers.JsonWriterHelper.writeInt

class PurchaseProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseProduct>() {
    /**
     * selectName returns the index of the matched key in this list, so this order must match the 0
     * and 1 branches in fromJson.
     */
    private val options: DispatchHolder = DispatchHolder.fromStrings("id", "title")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): PurchaseProduct {
        reader.beginObject()
        var id: Int? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their values, and a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present but holds JSON null throws here, while a key that
                    // never appears is reported by missingProperty after endObject.
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        return PurchaseProduct(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseProduct?) {
        if (value_ == null) {
            // Null values are rejected outright, so callers that need null output must go through
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The "title" string passed here is the name of the next key, and no writer.name call
        // comes before the title value below.
        writeInt(
            value_.id, intAdapter, writer,
            "title"
        )
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseProduct)"
}
