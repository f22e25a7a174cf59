/*
 * Reads and writes the elevation record as a JSON object with "id", "created_at" and
 * "elevation_data_file_path", all required. fromJson collects values key by key and uses one
 * string adapter for both string fields. It throws if a key holds null, or if a key is still
 * absent when the object ends. toJson writes the keys back in the same order.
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

class SupabaseElevationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupabaseElevationDto>() {
    /**
     * This order sets the selectName indexes: 0 for id, 1 for created_at and 2 for
     * elevation_data_file_path.
     */
    private val options: DispatchHolder = DispatchHolder.fromStrings("id", "created_at", "elevation_data_file_path")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * Shared by both string fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "created_at")

    override fun fromJson(reader: JsonReader): SupabaseElevationDto {
        reader.beginObject()
        var id: Int? = null
        var createdAt: String? = null
        var elevationDataFilePath: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Additional keys in the input are skipped, so they do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present-but-null key throws immediately, while a key that is never seen is
                    // reported by missingProperty after endObject.
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("created_at", "created_at", reader)
                }
                2 -> {
                    elevationDataFilePath = stringAdapter.fromJson(reader) ?: throw unexpectedNull("elevation_data_file_path", "elevation_data_file_path", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"id":3,"created_at":"x"} reaches here with elevationDataFilePath still null,
        // so it throws missingProperty for elevation_data_file_path.
        return SupabaseElevationDto(
            id = id ?: throw missingProperty("id", "id", reader),
            created_at = createdAt ?: throw missingProperty("created_at", "created_at", reader),
            elevation_data_file_path = elevationDataFilePath ?: throw missingProperty("elevation_data_file_path", "elevation_data_file_path", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SupabaseElevationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The "created_at" string is the name of the next key, and the created_at value below
        // follows with no separate writer.name call.
        writeInt(value_.id, intAdapter, writer, "created_at")
        val createdAt = value_.created_at
        val stringAdapter1 = stringAdapter
        stringAdapter1.toJson(writer, createdAt)
        writer.name("elevation_data_file_path")
        stringAdapter1.toJson(writer, value_.elevation_data_file_path)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SupabaseElevationDto)"
}
