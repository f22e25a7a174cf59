/*
 * Maps PaymentStatusResponse to and from a JSON object with the snake_case keys package_name,
 * product, state and transaction_id. One String adapter serves both packageName and transactionId.
 * product and state go to adapters that the given Moshi supplies for PurchaseProduct and
 * InAppPaymentResponseStatus. fromJson accepts the four keys in any order and builds the response
 * only after the object closes, while toJson writes them back in the order of options.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON [JsonAdapter] for [PaymentStatusResponse]
 */
class PaymentStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentStatusResponse>() {

    // JsonReader.Options based on @Json annotations
    private val options: JsonReader.Options = JsonReader.Options.of(
        "package_name", "product", "state", "transaction_id"
    )

    // Store all adapters required by the properties and create them using the provided
    // moshi instance.
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "packageName")
    /**
     * Construction fails if the given Moshi has no adapter for PurchaseProduct or for the state
     * enum.
     */
    private val productAdapter: JsonAdapter<PurchaseProduct> =
        moshi.adapter(PurchaseProduct::class.java, emptySet(), "product")
    private val stateAdapter: JsonAdapter<InAppPaymentResponseStatus> =
        moshi.adapter(InAppPaymentResponseStatus::class.java, emptySet(), "state")

    /**
     * Capacity 43 is the exact length: 20 for GeneratedJsonAdapter, plus 2 brackets, plus 21 for
     * PaymentStatusResponse.
     */
    override fun toString(): String = buildString(capacity = 43) {
        append("GeneratedJsonAdapter").append('(').append("PaymentStatusResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentStatusResponse {
        var packageName: String? = null
        var product: PurchaseProduct? = null
        var state: InAppPaymentResponseStatus? = null
        var transactionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branches 0 to 3 follow the order of options: package_name, product, state,
            // transaction_id.
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // In each error call, the first argument is the Kotlin property name and the
                // second is the JSON key, so messages can show both, as with packageName and
                // package_name here.
                0 -> packageName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("packageName", "package_name", reader)

                1 -> product = productAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("product", "product", reader)

                // The state string has to match one of the enum's JSON names. A JSON null fails
                // here as well.
                2 -> state = stateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("state", "state", reader)

                3 -> transactionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transactionId", "transaction_id", reader)
            }
        }
        reader.endObject()
        // All four values are required. For example, an object that has package_name, product and
        // state but no transaction_id throws missingProperty for transactionId.
        return PaymentStatusResponse(
            packageName = packageName ?: throw Util.missingProperty("packageName", "package_name", reader),
            product = product ?: throw Util.missingProperty("product", "product", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            transactionId = transactionId
                ?: throw Util.missingProperty("transactionId", "transaction_id", reader)
        )
    }

    /**
     * Writes all four keys under their snake_case names, in the same order in which fromJson
     * matches them.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("package_name")
        stringAdapter.toJson(writer, value_.packageName)
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("transaction_id")
        stringAdapter.toJson(writer, value_.transactionId)
        writer.endObject()
    }
}
