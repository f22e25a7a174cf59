/*
 * Stand-in: com.squareup.moshi.internal.Util under the short package `helpers`; hands on to the real served Moshi 1.15.2.
 */
package helpers

/** Moshi's generated-adapter support (com.squareup.moshi.internal.Util) under a short name. */
object Util {
    @JvmField val DEFAULT_CONSTRUCTOR_MARKER: Class<*> = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER!!
    @JvmField val NO_ANNOTATIONS: Set<Annotation> = com.squareup.moshi.internal.Util.NO_ANNOTATIONS

    @JvmStatic
    fun missingProperty(propertyName: String, jsonName: String, reader: com.squareup.moshi.JsonReader): com.squareup.moshi.JsonDataException =
        com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader)

    @JvmStatic
    fun unexpectedNull(propertyName: String, jsonName: String, reader: com.squareup.moshi.JsonReader): com.squareup.moshi.JsonDataException =
        com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader)
}

/** The generated adapters' helper: writes a value with its adapter, then the next property's name. */
object JsonWriterHelper {
    @JvmStatic
    fun writeInt(value: Int, adapter: com.squareup.moshi.JsonAdapter<Int>, writer: com.squareup.moshi.JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }

    @JvmStatic
    fun writeBoolean(value: Boolean, adapter: com.squareup.moshi.JsonAdapter<Boolean>, writer: com.squareup.moshi.JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }
}
