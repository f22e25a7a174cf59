/*
 * Converts NetworkError to and from JSON. Reading collects the four fields and records in a bit
 * mask which parameters with defaults were really present. If all of them were present it calls
 * the constructor directly. Otherwise it calls Kotlin's synthetic default-argument constructor,
 * found by reflection, and that constructor fills in the declared defaults for the absent ones.
 * Writing always emits all four keys.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class NetworkErrorJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkError>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("message", "messageRes", "errors", "status")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "messageRes")

    private val mapAdapter: JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(List::class.java, String::class.java)
            ), emptySet(), "errors"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

    /**
     * The reflective constructor is looked up on the first read that needs defaults, stored here
     * and reused by later reads.
     */
    @Volatile
    private var cachedConstructor: Constructor<NetworkError>? = null

    override fun fromJson(reader: JsonReader): NetworkError {
        var message: String? = null
        var messageRes: Int? = null
        var errors: Map<String, List<String>>? = null
        // Starts at 0 so the `status!!` on the direct path never fails. When status is absent the
        // mask bit stays set, so its default is used anyway.
        var status: Int? = 0
        // All bits start set; bit 1 (messageRes), bit 2 (errors) and bit 3 (status) are cleared
        // when their key is read. Bit 0 (message) is never cleared, and message has no default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> message = stringAdapter.fromJson(reader)
                1 -> {
                    messageRes = integerAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    errors = mapAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    status =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 3 cleared is binary ...11110001, which is -15, so this test means
        // all three defaulted keys were present. For example, {"message":"x","status":404} leaves
        // mask at -9, so the reflective path runs and messageRes and errors default to null.
        if (mask == -15) {
            return NetworkError(
                message = message,
                messageRes = messageRes,
                errors = errors,
                status = status!!
            )
        } else {
            val localConstructor: Constructor<NetworkError>? = this.cachedConstructor
            val constructor: Constructor<NetworkError> =
                localConstructor ?: NetworkError::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.cachedConstructor = it
                }
            // The trailing mask and null marker match the parameter list looked up above; set bits
            // tell the constructor to use the default for that parameter.
            return constructor.newInstance(message, messageRes, errors, status, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("messageRes")
        integerAdapter.toJson(writer, value.messageRes)
        writer.name("errors")
        mapAdapter.toJson(writer, value.errors)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 21 + 12 + 1 = 34 characters, exactly GeneratedJsonAdapter(NetworkError).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("NetworkError").append(')')
    }
}
