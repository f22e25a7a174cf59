/*
 * Converts Ranking objects to and from JSON objects keyed id, name, race_id, status, filterable
 * and timing_type. fromJson reads the keys in any order, skips unknown ones and throws on a JSON
 * null. After the object ends, every required value must be present, and filterable alone may be
 * absent. An int bit mask records whether filterable was read. When it was read, the primary
 * constructor is called directly. When it was not, Ranking's synthetic default-argument
 * constructor is looked up once by reflection, cached, and called with the mask so that Ranking's
 * own default is used for filterable.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull
import java.lang.reflect.Constructor

class RankingJsonAdapter(moshi: Moshi) : JsonAdapter<Ranking>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "race_id", "status", "filterable", "timing_type"
    )
    /**
     * This adapter is shared by id and race_id, since both hold a primitive Long.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val statusAdapter: JsonAdapter<RankingStatus> = moshi.adapter(
        RankingStatus::class.java, emptySet(), "status"
    )
    private val filterableAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "filterable"
    )
    private val timingTypeAdapter: JsonAdapter<TimingType> = moshi.adapter(
        TimingType::class.java, emptySet(), "timingType"
    )

    @Volatile
    private var constructor: Constructor<Ranking>? = null

    override fun fromJson(reader: JsonReader): Ranking {
        var id: Long? = null
        var name: String? = null
        var raceId: Long? = null
        var status: RankingStatus? = null
        // This starts as false rather than null, so filterable!! below cannot throw when the key
        // is absent. In that case the mask bit stays set and the default constructor ignores this
        // value.
        var filterable: Boolean? = false
        var timingType: TimingType? = null
        // In the mask, a set bit means "use the default for this parameter". It starts as -1, with
        // all bits set.
        var mask1 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id", "id", reader
                )

                1 -> name = nameAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "name", "name", reader
                )

                2 -> raceId = idAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "race_id", "race_id", reader
                )

                3 -> status = statusAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "status", "status", reader
                )

                4 -> {
                    filterable = filterableAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "filterable", "filterable", reader
                    )
                    // Clearing bit 4 (value 16) marks the fifth constructor parameter, filterable,
                    // as supplied. For example, -1 and 0xffffffef gives 0xffffffef, the value
                    // tested after the loop.
                    mask1 = mask1 and 0xffffffef.toInt()
                }

                // The first name given to unexpectedNull is the Kotlin property timingType, and
                // the second is the JSON key timing_type.
                5 -> timingType = timingTypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "timingType", "timing_type", reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Reaching here means the closing brace was read, so the checks below can only report
        // missing keys, not malformed JSON.
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used
        if (mask1 == 0xffffffef.toInt()) {
            // The mask shows filterable was present, so every argument came from the JSON.
            return Ranking(
                id = id ?: throw missingProperty(
                    "id", "id", reader
                ), name = name ?: throw missingProperty(
                    "name", "name", reader
                ), race_id = raceId ?: throw missingProperty(
                    "race_id", "race_id", reader
                ), status = status ?: throw missingProperty(
                    "status", "status", reader
                ), filterable = filterable!!, timingType = timingType ?: throw missingProperty(
                    "timingType", "timing_type", reader
                )
            )
        } else {
            // The parameter types must match the synthetic constructor exactly. That is the six
            // property types, then an Int mask, then the marker class. The lookup by reflection
            // happens only on the first call that lacks filterable.
            val localConstructor: Constructor<Ranking> =
                this.constructor ?: Ranking::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    RankingStatus::class.java,
                    Boolean::class.javaPrimitiveType,
                    TimingType::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructor = it }
            // The trailing null fills the marker parameter. The mask still has bit 4 set, so the
            // constructor replaces the placeholder false with the declared default.
            val localResult = localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                name ?: throw missingProperty("name", "name", reader),
                raceId ?: throw missingProperty("race_id", "race_id", reader),
                status ?: throw missingProperty("status", "status", reader),
                filterable!!,
                timingType ?: throw missingProperty("timingType", "timing_type", reader),
                mask1,
                null
            )
            return localResult
        }
    }

    /**
     * Writes every property, including filterable, so the output always carries all six keys.
     */
    override fun toJson(writer: JsonWriter, value_: Ranking?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("race_id")
        idAdapter.toJson(writer, value_.race_id)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("filterable")
        filterableAdapter.toJson(writer, value_.filterable)
        writer.name("timing_type")
        timingTypeAdapter.toJson(writer, value_.timingType)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Ranking)") }
}
