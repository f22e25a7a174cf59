/*
 * Converts ElevationData to and from JSON. elevation is read through a primitive Double adapter,
 * and the nested location object is handed to whichever adapter Moshi resolves for
 * ElevationLocation. fromJson accepts both keys in any order, skips unknown keys, and builds the
 * result only after the object closes. toJson writes elevation first and location second.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class ElevationDataJsonAdapter(moshi: Moshi) : JsonAdapter<ElevationData>() {

    /**
     * Index 0 is elevation and index 1 is location, matching the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("elevation", "location")

    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "elevation")

    /**
     * The delegate consumes the entire nested location object before control returns to the loop
     * here.
     */
    val elevationLocationAdapter: JsonAdapter<ElevationLocation> = moshi.adapter(ElevationLocation::class.java, emptySet(), "location")

    override fun fromJson(reader: JsonReader): ElevationData {
        reader.beginObject()
        var elevation: Double? = null
        var location: ElevationLocation? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> elevation = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("elevation", "elevation", reader)
                1 -> location = elevationLocationAdapter.fromJson(reader) ?: throw unexpectedNull("location", "location", reader)
                -1 -> {
                    // Drops an unknown key together with its full value, so extra fields in the
                    // payload do no harm.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key never appeared, missingProperty throws with the reader path. A JSON null
        // for either field fails earlier, inside the loop.
        return ElevationData(
            elevation = elevation ?: throw missingProperty("elevation", "elevation", reader),
            location = location ?: throw missingProperty("location", "location", reader)
        )
    }

    /**
     * A null argument is rejected instead of being emitted as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ElevationData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elevation")
        doubleAdapter.toJson(writer, value_.elevation)
        writer.name("location")
        elevationLocationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ElevationData)"

}
