/*
 * Reads and writes Poi objects as JSON with seven keys, including the snake_case
 * distance_on_track. Four adapters cover the field types, and some are shared by fields of the
 * same type: nameAdapter serves name and address, and latitudeAdapter serves latitude and
 * longitude. While an object is read, values collect in nullable locals. The required ones are
 * checked only after endObject, so a missing key fails at the end rather than where it would have
 * appeared. There is no default mask, and every constructor argument is passed directly.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PoiJsonAdapter(moshi: Moshi) : JsonAdapter<Poi>() {

    /**
     * Each name's position is the index selectName returns in fromJson, so reordering this list
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "icon",
            "group",
            "address",
            "latitude",
            "longitude",
            "distance_on_track"
        )

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val iconAdapter: JsonAdapter<Icon?> =
        moshi.adapter(Icon::class.java, emptySet(), "icon")

    private val groupAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "group")

    private val latitudeAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")

    private val distanceOnTrackAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "distance_on_track")

    /**
     * name, address, latitude and longitude reject an explicit JSON null at once and a missing key
     * after the object ends; icon, group and distance_on_track accept both and stay null.
     */
    override fun fromJson(reader: JsonReader): Poi {
        reader.beginObject()
        var name: String? = null
        var icon: Icon? = null
        var group: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var distanceOnTrack: Double? = null
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                // Unknown keys are skipped along with their values, so extra fields do not make
                // parsing fail.
                reader.skipName(); reader.skipValue()
            }

            0 -> name = nameAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("name", "name", reader)

            1 -> icon = iconAdapter.fromJson(reader)
            2 -> group = groupAdapter.fromJson(reader)
            3 -> address = nameAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("address", "address", reader)

            4 -> latitude = latitudeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("latitude", "latitude", reader)

            5 -> longitude = latitudeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("longitude", "longitude", reader)

            6 -> distanceOnTrack = distanceOnTrackAdapter.fromJson(reader)
        }
        reader.endObject()
        // Example: {"name":"A","address":"B","latitude":1.0} reaches here with longitude null and
        // throws missingProperty for longitude.
        return Poi(
            name ?: throw Util.missingProperty("name", "name", reader),
            icon,
            group,
            address ?: throw Util.missingProperty("address", "address", reader),
            latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            distanceOnTrack
        )
    }

    override fun toJson(writer: JsonWriter, value_: Poi?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written in a fixed order, including nullable ones, which are handed to
        // their adapters as null.
        writer.beginObject()
        writer.name("name"); nameAdapter.toJson(writer, value_.name)
        writer.name("icon"); iconAdapter.toJson(writer, value_.icon)
        writer.name("group"); groupAdapter.toJson(writer, value_.group)
        writer.name("address"); nameAdapter.toJson(writer, value_.address)
        writer.name("latitude")
        latitudeAdapter.toJson(writer, value_.latitude); writer.name("longitude")
        latitudeAdapter.toJson(writer, value_.longitude); writer.name("distance_on_track")
        distanceOnTrackAdapter.toJson(writer, value_.distance_on_track)
        writer.endObject()
    }

    override fun toString(): String = buildString(25) { append("GeneratedJsonAdapter(Poi)") }
}
