/*
 * Converts ElevationLocation to and from a flat JSON object with lat and lng keys, reading and
 * writing both through one primitive Double adapter. fromJson accepts the two keys in either order
 * and ignores any others. toJson always writes lat before lng.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class ElevationLocationJsonAdapter(moshi: Moshi) : JsonAdapter<ElevationLocation>() {

    /**
     * selectName returns 0 for lat and 1 for lng, and the when branches below rely on exactly that
     * numbering.
     */
    val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    /**
     * One adapter serves both fields; the "lat" argument is used only for error reporting.
     */
    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "lat")


    override fun fromJson(reader: JsonReader): ElevationLocation {
        reader.beginObject()
        var lat: Double? = null
        var lng: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If lat appears twice, the later value overwrites the earlier one.
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat", reader)
                1 -> lng = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lng", "lng", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key never appeared, missingProperty throws with the reader path, so an object
        // holding only lat, such as {"lat": 1.0}, fails.
        return ElevationLocation(
            lat = lat ?: throw missingProperty("lat", "lat", reader),
            lng = lng ?: throw missingProperty("lng", "lng", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ElevationLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value_.lng)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ElevationLocation)"

}
