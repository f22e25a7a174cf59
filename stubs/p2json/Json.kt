/*
 * The generated Moshi adapters' writer helper (package `json`): writes a value with its adapter,
 * then the next property's name.
 */
package json

/** The generated adapters' helper: writes a value with its adapter, then the next property's name. */
object JsonWriterHelper {
    @JvmStatic
    fun <T> writeValueThenName(value: T, adapter: com.squareup.moshi.JsonAdapter<T>, writer: com.squareup.moshi.JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }

    @JvmStatic
    fun writeLongThenName(value: Long, adapter: com.squareup.moshi.JsonAdapter<Long>, writer: com.squareup.moshi.JsonWriter, nextName: String) =
        writeValueThenName(value, adapter, writer, nextName)

    @JvmStatic
    fun writeLongAndName(value: Long, adapter: com.squareup.moshi.JsonAdapter<Long>, writer: com.squareup.moshi.JsonWriter, nextName: String) =
        writeValueThenName(value, adapter, writer, nextName)

    @JvmStatic
    fun writeIntThenName(value: Int, adapter: com.squareup.moshi.JsonAdapter<Int>, writer: com.squareup.moshi.JsonWriter, nextName: String) =
        writeValueThenName(value, adapter, writer, nextName)

    @JvmStatic
    fun writeInt(value: Int, adapter: com.squareup.moshi.JsonAdapter<Int>, writer: com.squareup.moshi.JsonWriter, nextName: String) =
        writeValueThenName(value, adapter, writer, nextName)

    @JvmStatic
    fun writeDoubleThenName(value: Double, adapter: com.squareup.moshi.JsonAdapter<Double>, writer: com.squareup.moshi.JsonWriter, nextName: String) =
        writeValueThenName(value, adapter, writer, nextName)

    @JvmStatic
    fun writeBooleanThenName(value: Boolean, adapter: com.squareup.moshi.JsonAdapter<Boolean>, writer: com.squareup.moshi.JsonWriter, nextName: String) =
        writeValueThenName(value, adapter, writer, nextName)

    @JvmStatic
    fun writeBooleanAndName(value: Boolean, adapter: com.squareup.moshi.JsonAdapter<Boolean>, writer: com.squareup.moshi.JsonWriter, nextName: String) =
        writeValueThenName(value, adapter, writer, nextName)

    @JvmStatic
    fun writeBoolean(value: Boolean, adapter: com.squareup.moshi.JsonAdapter<Boolean>, writer: com.squareup.moshi.JsonWriter, nextName: String) =
        writeValueThenName(value, adapter, writer, nextName)
}

