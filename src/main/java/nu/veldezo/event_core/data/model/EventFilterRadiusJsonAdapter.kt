/*
 * Converts EventFilterRadius to and from a JSON object with the keys "coordinates" and "distance",
 * handing each value to an adapter Moshi supplies for its type. fromJson reads the keys in any
 * order into local holders, skips unknown keys, and builds the value only after the object closes,
 * so a key that is absent or JSON null fails with an exception naming it. toJson writes both keys
 * in a fixed order and refuses a null value.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventFilterRadiusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventFilterRadius>() {
    /**
     * The position of each name here is what selectName returns: 0 for coordinates, 1 for
     * distance, and -1 for any other key.
     */
    private val options: Options =
        Options.of("coordinates", "distance")

    /**
     * Requested as a parameterized list of boxed Double so Moshi resolves a collection adapter;
     * the last argument only labels the property in error messages.
     */
    private val coordinatesAdapter: JsonAdapter<List<Double>> =
        moshi.adapter<List<Double>>(
            Types.newParameterizedType(
                MutableList::class.java,
                Double::class.javaObjectType,
            ),
            emptySet(),
            "coordinates",
        )

    private val distanceAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(),
            "distance",
        )

    override fun fromJson(reader: JsonReader): EventFilterRadius {
        var coordinates: List<Double>? = null
        var distance: Int? = null
        reader.beginObject()
        // A key that appears twice overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    coordinates =
                        coordinatesAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "coordinates",
                            "coordinates",
                            reader,
                        )

                1 ->
                    distance =
                        distanceAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "distance",
                            "distance",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required keys are checked only after the whole object is consumed, because only then is
        // it known that a key never appeared.
        reader.endObject()
        return EventFilterRadius(
            coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
            distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EventFilterRadius?,
    ) {
        // A null value throws here; callers that must write null wrap this adapter with
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value.coordinates)
        writer.name("distance")
        distanceAdapter.toJson(writer, value.distance)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EventFilterRadius)"
}
