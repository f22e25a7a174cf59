/*
 * Converts PoiCache to and from JSON objects with the keys eventId, raceId and pois, handing Long
 * values and the Poi list to adapters taken from the Moshi instance. While reading, a bit mask
 * records whether eventId was present. If it was, the public constructor is called. If not, a
 * constructor found by reflection applies the Kotlin default for eventId, and that constructor is
 * cached in constructorRef after the first lookup.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PoiCacheJsonAdapter(moshi: Moshi) : JsonAdapter<PoiCache>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("eventId", "raceId", "pois")

    private val eventIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "eventId")

    private val poisAdapter: JsonAdapter<List<Poi>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Poi::class.java), emptySet(), "pois")

    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
     * each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PoiCache>? = null

    override fun fromJson(reader: JsonReader): PoiCache {
        reader.beginObject()
        // Bit 0 set means eventId still needs its default; -1 starts with every bit set.
        var mask = -1
        // Only a placeholder: when bit 0 stays set, the default-applying constructor ignores it
        // and uses the declared default.
        var eventId: Long? = 0L
        var raceId: Long? = null
        var pois: List<Poi>? = null
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName(); reader.skipValue()
            }

            0 -> {
                eventId = eventIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                mask = mask and 1.inv()
            }

            // raceId reuses the Long adapter and has no default, so it has no mask bit and is
            // checked after the loop.
            1 -> raceId =
                eventIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "raceId",
                    "raceId",
                    reader
                )

            2 -> pois = poisAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("pois", "pois", reader)
        }
        reader.endObject()
        // Clearing bit 0 turns -1 into -2, meaning every argument was read; for example
        // {"raceId":5,"pois":[]} leaves mask at -1 and takes the reflective path.
        return if (mask == -2) PoiCache(
            eventId as Long,
            raceId ?: throw Util.missingProperty(
                "raceId",
                "raceId",
                reader
            ),
            pois ?: throw Util.missingProperty("pois", "pois", reader)
        ) else (constructorRef ?: PoiCache::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }).newInstance(
            eventId,
            raceId ?: throw Util.missingProperty(
                "raceId",
                "raceId",
                reader
            ),
            pois ?: throw Util.missingProperty(
                "pois",
                "pois",
                reader
            ),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PoiCache?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are always written in the fixed order eventId, raceId, pois.
        writer.beginObject()
        writer.name("eventId"); eventIdAdapter.toJson(writer, value_.eventId)
        writer.name("raceId"); eventIdAdapter.toJson(writer, value_.raceId)
        writer.name("pois")
        poisAdapter.toJson(writer, value_.pois); writer.endObject()
    }

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(PoiCache)") }
}
