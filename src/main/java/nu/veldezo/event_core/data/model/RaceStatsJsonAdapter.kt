/*
 * Reads and writes RaceStats as a JSON object with six snake_case keys, all nullable and all
 * defaulted. fromJson accepts JSON null for every key and clears one mask bit per key seen. It
 * calls the constructor directly only when all six keys appeared; otherwise it goes through the
 * cached reflective defaults constructor. toJson always names all six keys, in the options order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import jsonutil.JsonUtils
import java.lang.reflect.Constructor

class RaceStatsJsonAdapter(moshi: Moshi) : JsonAdapter<RaceStats>() {
    /**
     * A key's index i here is both its when branch number and the bit that branch clears, 1 shl i,
     * so 0 through 5 map to 0x01 through 0x20.
     */
    private val options: Options = Options.of(
        "total_participants_count",
        "male_participants_count",
        "female_participants_count",
        "male_record",
        "female_record",
        "average_age",
    )

    /**
     * One nullable Int adapter serves the three counts and average_age.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "total_participants_count",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "male_record",
    )

    /**
     * Filled on the first call that needs defaults and reused afterwards; concurrent first calls
     * may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<RaceStats>? = null

    /**
     * 31 is 21 characters for "GeneratedJsonAdapter(", 9 for "RaceStats" and 1 for ")".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("RaceStats").append(')')
    }

    override fun fromJson(reader: JsonReader): RaceStats {
        reader.beginObject()
        var totalParticipantsCount: Int? = null
        var maleParticipantsCount: Int? = null
        var femaleParticipantsCount: Int? = null
        var maleRecord: String? = null
        var femaleRecord: String? = null
        var averageAge: Int? = null
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is stored and still clears the bit, so the field stays
                    // null instead of taking its default of 0.
                    totalParticipantsCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    maleParticipantsCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    femaleParticipantsCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    maleRecord = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    femaleRecord = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    averageAge = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no defaults need to be applied.
        if (mask == 0xFFFFFFC0.toInt()) {
            return RaceStats(
                totalParticipantsCount = totalParticipantsCount,
                maleParticipantsCount = maleParticipantsCount,
                femaleParticipantsCount = femaleParticipantsCount,
                maleRecord = maleRecord,
                femaleRecord = femaleRecord,
                averageAge = averageAge,
            )
        }
        // Example: JSON holding only "average_age": 40 leaves the mask at 0xFFFFFFDF. Bits 0 to 4
        // stay set, so the defaults constructor gives 0 for the three counts and null for both
        // records, while averageAge keeps 40.
        val localConstructor: Constructor<RaceStats> = constructorRef ?: RaceStats::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            JsonUtils.DEFAULT_CONSTRUCTOR_MARKER,
        ).also {
            constructorRef = it
        }
        // mask fills the Int slot and null fills the marker slot.
        return localConstructor.newInstance(
            totalParticipantsCount,
            maleParticipantsCount,
            femaleParticipantsCount,
            maleRecord,
            femaleRecord,
            averageAge,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: RaceStats?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("total_participants_count")
        nullableIntAdapter.toJson(writer, value.totalParticipantsCount)
        writer.name("male_participants_count")
        nullableIntAdapter.toJson(writer, value.maleParticipantsCount)
        writer.name("female_participants_count")
        nullableIntAdapter.toJson(writer, value.femaleParticipantsCount)
        writer.name("male_record")
        nullableStringAdapter.toJson(writer, value.maleRecord)
        writer.name("female_record")
        nullableStringAdapter.toJson(writer, value.femaleRecord)
        writer.name("average_age")
        nullableIntAdapter.toJson(writer, value.averageAge)
        writer.endObject()
    }
}
