/*
 * Reads and writes Positions as JSON objects with the optional integer keys gender and overall,
 * using one nullable Int adapter for both. While reading, a bit mask records which keys appeared.
 * The public constructor is called only when both did. Otherwise a cached reflective constructor
 * fills in the missing ones with their declared defaults.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PositionsJsonAdapter(moshi: Moshi) : JsonAdapter<Positions>() {

    private val options: JsonReader.Options = JsonReader.Options.of("gender", "overall")

    private val genderAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "gender")

    @Volatile
    private var constructorRef: Constructor<Positions>? = null

    override fun fromJson(reader: JsonReader): Positions {
        reader.beginObject()
        // Bit 0 stands for gender and bit 1 for overall; a set bit means that field still needs
        // its default.
        var mask: Int = -1
        var gender: Int? = null
        var overall: Int? = null
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName(); reader.skipValue()
            }

            0 -> {
                // An explicit JSON null is accepted and still clears the bit, so it counts as
                // supplied.
                gender = genderAdapter.fromJson(reader)
                mask = mask and 1.inv()
            }

            1 -> {
                overall = genderAdapter.fromJson(reader)
                mask = mask and 2.inv()
            }
        }
        reader.endObject()
        // -4 means both bits were cleared; for example, only "gender":3 leaves mask at -2, so the
        // reflective path runs with mask -2 and overall gets its default.
        return if (mask == -4) Positions(
            gender,
            overall
        ) else (constructorRef ?: Positions::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }).newInstance(gender, overall, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Positions?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("gender"); genderAdapter.toJson(writer, value_.gender)
        writer.name("overall"); genderAdapter.toJson(writer, value_.overall)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(Positions)") }
}
