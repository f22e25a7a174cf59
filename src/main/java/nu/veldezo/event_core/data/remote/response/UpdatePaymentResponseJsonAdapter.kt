/*
 * Maps the payment-update reply to and from a JSON object with boolean "error" and "success" and
 * string lists "message" and "errors", all four required and non-null. One boolean adapter and one
 * List<String> adapter, both taken from the Moshi instance, serve the two fields of each kind.
 * fromJson dispatches on the key index, skips unknown keys and checks for absent keys only after
 * endObject. toJson writes the four keys in declaration order.
 */
package nu.veldezo.event_core.data.remote.response

import app.core.DispatchHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import moshiutil.Util.missingProperty
import moshiutil.Util.unexpectedNull
import helpers.JsonWriterHelper.writeBoolean

class UpdatePaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatePaymentResponse>() {
    private val options: DispatchHolder = DispatchHolder.fromStrings("error", "success", "message", "errors")
    /**
     * Built for the primitive boolean type and reused for both error and success.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "error")
    /**
     * The List<String> type is built with Types.newParameterizedType so Moshi resolves the element
     * type, and the adapter is reused for message and errors.
     */
    private val listAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "message")

    override fun fromJson(reader: JsonReader): UpdatePaymentResponse {
        reader.beginObject()
        var error: Boolean? = null
        var success: Boolean? = null
        var message: List<String>? = null
        var errors: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are skipped, and a repeated key keeps its last
                    // value.
                    reader.skipValue()
                }
                0 -> {
                    error = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "error",
                        "error",
                        reader
                    )
                }
                1 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "success",
                        "success",
                        reader
                    )
                }
                2 -> {
                    // An empty array is accepted and yields an empty list, and only a JSON null
                    // for the whole list throws here.
                    message = listAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "message",
                        "message",
                        reader
                    )
                }
                3 -> {
                    errors = listAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "errors",
                        "errors",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Example: {"error":false,"success":true,"message":[]} reaches here with errors still
        // null, so it throws missingProperty for errors.
        return UpdatePaymentResponse(
            error = error ?: throw missingProperty("error", "error", reader),
            success = success ?: throw missingProperty("success", "success", reader),
            message = message ?: throw missingProperty("message", "message", reader),
            errors = errors ?: throw missingProperty("errors", "errors", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        // Each writeBoolean call receives the key that comes next: "success" after error, and
        // "message" after success.
        writeBoolean(
            value_.error, booleanAdapter, writer,
            "success"
        )
        writeBoolean(
            value_.success, booleanAdapter, writer,
            "message"
        )
        val message = value_.message
        val listAdapter1 = listAdapter
        // No writer.name call precedes the message value, and "message" appears in this method
        // only as the argument to the second writeBoolean.
        listAdapter1.toJson(writer, message)
        writer.name("errors")
        listAdapter1.toJson(writer, value_.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdatePaymentResponse)"
}
