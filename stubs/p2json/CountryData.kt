/*
 * The adapter of a country in countries.json (package `Ta`) that the country data's Moshi
 * (json2.ContextAdapterFactory, nl.quanoro.country_data.WorldInitializer) adds; it needs a Context
 * to find the country's flag drawable.
 */
package Ta

import android.content.Context
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import country.Country
import nl.quanoro.country_data.model.Continent

/**
 * A country as countries.json holds it: {"name", "alpha2", "alpha3", "continent" (two-letter code)};
 * its flag is the drawable flag_<alpha2 in lower case>, or the globe when the app has none.
 */
class CountryJsonAdapter(private val context: Context, private val moshi: Moshi) : JsonAdapter<Country>() {
    private val options = JsonReader.Options.of("name", "alpha2", "alpha3", "continent")

    override fun fromJson(reader: JsonReader): Country? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var name: String? = null
        var alpha2: String? = null
        var alpha3: String? = null
        var continent: Continent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = reader.nextString()
                1 -> alpha2 = reader.nextString()
                2 -> alpha3 = reader.nextString()
                3 -> {
                    val code = reader.nextString()
                    continent = Continent.values().firstOrNull { it.code.equals(code, true) }
                        ?: throw JsonDataException("Unknown continent $code at ${reader.path}")
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (name == null || alpha2 == null || alpha3 == null || continent == null) {
            throw JsonDataException("A country needs name, alpha2, alpha3 and continent at ${reader.path}")
        }
        return Country(name, alpha2, alpha3, continent, flagOf(alpha2))
    }

    override fun toJson(writer: JsonWriter, value: Country?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name").value(value.name)
        writer.name("alpha2").value(value.alpha2)
        writer.name("alpha3").value(value.alpha3)
        writer.name("continent").value(value.continent.code)
        writer.endObject()
    }

    private fun flagOf(alpha2: String): Int =
        context.resources.getIdentifier("flag_" + alpha2.lowercase(), "drawable", context.packageName)
            .takeIf { it != 0 } ?: R.drawable.flag_globe
}
