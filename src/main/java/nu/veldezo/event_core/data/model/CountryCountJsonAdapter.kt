/*
 * Converts CountryCount to and from a JSON object with the keys country and count. Both are
 * required: an absent key triggers missingProperty after the loop, and a null value triggers
 * unexpectedNull during it.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import country.Country

internal class CountryCountJsonAdapter(moshi: Moshi) : JsonAdapter<CountryCount>() {
    private val options: JsonReader.Options

    private val countryAdapter: JsonAdapter<Country>

    /**
     * Built for the primitive int type; fromJson still checks the result for null before storing
     * it.
     */
    private val countAdapter: JsonAdapter<Int>

    init {
        this.options = JsonReader.Options.of("country", "count")

        val emptySet = emptySet<Annotation>()
        this.countryAdapter = moshi.adapter(
            Country::class.java,
            emptySet,
            "country"
        )

        this.countAdapter = moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet,
            "count"
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CountryCount)"
    }

    override fun fromJson(reader: JsonReader): CountryCount {
        var country: Country? = null
        // Boxed and nullable so that an absent key can be told apart from a real count of 0.
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Keys outside the two known names are skipped with their values.
                    reader.skipValue()
                }

                0 -> country =
                    (this.countryAdapter.fromJson(
                        reader
                    ) ?: throw unexpectedNull("country", "country", reader))

                1 -> {
                    val count2 = this.countAdapter.fromJson(reader)
                    if (count2 == null) {
                        throw unexpectedNull("count", "count", reader)
                    }
                    // The null case was already thrown above, so checkNotNull cannot fail here.
                    count = checkNotNull(count2)
                }
            }
        }
        reader.endObject()
        return CountryCount(
            country ?: throw missingProperty("country", "country", reader),
            count ?: throw missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CountryCount?) {
        // Null is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        this.countryAdapter.toJson(writer, value.country)
        writer.name("count")
        val count = value.count
        this.countAdapter.toJson(writer, count)
        writer.endObject()
    }
}
