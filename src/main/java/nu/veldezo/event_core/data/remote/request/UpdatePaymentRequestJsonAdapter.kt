/*
 * Moshi adapter for UpdatePaymentRequest that maps four snake_case JSON keys to its properties.
 * Three strings share one String adapter, and meta goes through Moshi's Any adapter, so meta may
 * be an object, array, string, number or boolean. Reading accepts any key order and skips unknown
 * keys, but rejects JSON null in any field. Absent fields are reported after the whole object is
 * read. Writing emits the keys in a fixed order and throws for a null request.
 */
package nu.veldezo.event_core.data.remote.request

import com.google.android.gms.internal.play_billing.v1_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class UpdatePaymentRequestJsonAdapter internal constructor(
  moshi: Moshi,
) : JsonAdapter<UpdatePaymentRequest>() {
  /**
   * Indexes 0 to 3 match the branches in fromJson, so reordering these names changes which
   * property each key fills.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "package_name", "product_id", "purchase_token", "meta",
          )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "packageName")

  /**
   * On reading this yields Maps, Lists, Strings, Doubles or Booleans, so a number such as 3 in
   * meta comes back as 3.0.
   */
  private val objectAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java,
      emptySet(), "meta")

  override fun fromJson(reader: JsonReader): UpdatePaymentRequest {
    var packageName: String? = null
    var productId: String? = null
    var purchaseToken: String? = null
    var meta: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> packageName =
            stringAdapter.fromJson(
                reader,
                ) ?: throw Util.unexpectedNull(
                "packageName",
                "package_name",
                reader,
                )

        1 -> productId =
            stringAdapter.fromJson(
                reader,
                ) ?: throw Util.unexpectedNull(
                "productId",
                "product_id",
                reader,
                )

        2 -> purchaseToken =
            stringAdapter.fromJson(
                reader,
                ) ?: throw Util.unexpectedNull(
                "purchaseToken",
                "purchase_token",
                reader,
                )

        // Only JSON null is rejected; an empty object or array is a valid meta.
        3 -> meta =
            objectAdapter.fromJson(
                reader,
                ) ?: throw Util.unexpectedNull(
                "meta",
                "meta",
                reader,
                )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in written order, so when several keys are missing the error names
    // package_name first.
    return UpdatePaymentRequest(
        packageName = packageName ?: throw Util.missingProperty("packageName", "package_name",
            reader),
        productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
        purchaseToken = purchaseToken
            ?: throw Util.missingProperty("purchaseToken", "purchase_token", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: UpdatePaymentRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("package_name")
    stringAdapter.toJson(writer, value.packageName)
    writer.name("product_id")
    stringAdapter.toJson(writer, value.productId)
    writer.name("purchase_token")
    stringAdapter.toJson(writer, value.purchaseToken)
    writer.name("meta")
    // meta is written according to its runtime class, so it must be a type this Moshi instance can
    // serialize.
    objectAdapter.toJson(writer, value.meta)
    writer.endObject()
  }

  override fun toString(): String =
      v1_2.n(42, "GeneratedJsonAdapter(UpdatePaymentRequest)")
}
