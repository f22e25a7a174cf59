/*
 * Reads and writes ContinentCountries as a JSON object with the keys continent and countries,
 * delegating each value to an adapter obtained from Moshi in the constructor. Both properties are
 * required and non-null, so no default mask or reflective constructor is needed. A missing key or
 * a null value fails the read.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class ContinentCountriesJsonAdapter(moshi: Moshi) : JsonAdapter<ContinentCountries>() {
    private val options: JsonReader.Options

    private val continentAdapter: JsonAdapter<Continent>

    private val countriesAdapter: JsonAdapter<List<CountryCount>>

    init {
        // Index 0 is continent and index 1 is countries in the when of fromJson, so this order
        // must match those branches.
        this.options = JsonReader.Options.of("continent", "countries")

        val emptySet = emptySet<Annotation>()
        this.continentAdapter = moshi.adapter(
            Continent::class.java,
            emptySet,
            "continent"
        )

        this.countriesAdapter =
            moshi.adapter(
                newParameterizedType(
                    List::class.java,
                    CountryCount::class.java
                ),
                emptySet,
                "countries"
            )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContinentCountries)"
    }

    override fun fromJson(reader: JsonReader): ContinentCountries {
        // Null means not yet read; a null still held after the loop raises missingProperty.
        var continent: Continent? = null
        var countries: List<CountryCount>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unrecognised keys are skipped whole, name and value.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null is rejected here with unexpectedNull, which is a different error
                // from the key being absent.
                0 -> continent =
                    (this.continentAdapter.fromJson(
                        reader
                    ) ?: throw unexpectedNull(
                        "continent",
                        "continent",
                        reader
                    ))

                1 -> countries =
                    (this.countriesAdapter.fromJson(
                        reader
                    ) ?: throw unexpectedNull(
                        "countries",
                        "countries",
                        reader
                    ))
            }
        }
        reader.endObject()
        // If a key appears twice, the later value wins because each branch simply reassigns.
        return ContinentCountries(
            continent ?: throw missingProperty("continent", "continent", reader),
            countries ?: throw missingProperty("countries", "countries", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ContinentCountries?) {
        // Null is not written; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("continent")
        this.continentAdapter.toJson(writer, value.continent)
        writer.name("countries")
        this.countriesAdapter.toJson(writer, value.countries)
        writer.endObject()
    }
}
